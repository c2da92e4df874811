/*
 * Fetches a merchant's QR image from a single merchant id, and reads the reply's "data" object
 * into a GoodsImg.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.workstation.GoodsImg;

import java.util.HashMap;
import java.util.Map;

//获取二维码
public class QrCodeInterface extends WebInterfaceBase<GoodsImg> {

    public QrCodeInterface() {
        mUrlC = "/api/merchant/qrCode";
    }

    /*
  {
	"merchantId" :1, //商家id
	}
     */
    @Override
    public String inboxJson(Object[] values) {
        // Only values[0] is read, so a one-element array is enough.
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId", values[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public GoodsImg unboxJson(String jsonString) {
        // Uses the same two-step unboxing as ProductQrImgInterface: it takes the "data" member
        // first, then converts that member into a GoodsImg.
        return OperationJson.unboxJsonObject(OperationJson.unboxJsonObject(jsonString, "data"), GoodsImg.class);
    }
}
