/*
 * Fetches the QR code for one merchant's activity. The constructor fixes the endpoint path,
 * inboxJson maps positional arguments onto named request fields, and unboxJson turns the reply
 * into a GoodsImg.
 */
package com.prireno.mxn.webinterface.business;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.workstation.GoodsImg;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动二维码
 */
public class ActivityQrCodeInterface extends WebInterfaceBase<GoodsImg> {
    public ActivityQrCodeInterface(){
        mUrlC="/api/activity/activityQrCode";
    }
    @Override
    public String inboxJson(Object[] inObj) {
        Map<String,Object> fsMap = new HashMap<>();
        fsMap.put("merchantId",inObj[0]);
        fsMap.put("activityId",inObj[1]);
        return OperationJson.inboxWithToken(fsMap);
    }

    @Override
    public GoodsImg unboxJson(String jsonString) {
        // The inner call is given the reply and the key "data", and the outer call maps its result
        // onto GoodsImg; the other classes here use getJsonData with Gson instead.
        return OperationJson.unboxJsonObject(OperationJson.unboxJsonObject(jsonString,"data"),GoodsImg.class);
    }
}
