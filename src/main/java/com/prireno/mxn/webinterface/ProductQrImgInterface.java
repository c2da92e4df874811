/*
 * Asks for a product's QR image by user id and product id, and reads the reply's "data" object
 * into a GoodsImg.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.workstation.GoodsImg;

import java.util.HashMap;
import java.util.Map;

//获取商品二维码
public class ProductQrImgInterface extends WebInterfaceBase<GoodsImg> {

    public ProductQrImgInterface() {
        mUrlC = "/api/product/productQrImg";
    }

    @Override
    public String inboxJson(Object[] values) {
        // Only the first two entries of values are used.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("productId", values[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public GoodsImg unboxJson(String jsonString) {
        // Unboxes in two steps: the inner unboxJsonObject call takes the "data" member from the
        // raw reply, and the outer call converts it into a GoodsImg; getJsonData is not used.
        return OperationJson.unboxJsonObject(OperationJson.unboxJsonObject(jsonString, "data"), GoodsImg.class);
    }
}
