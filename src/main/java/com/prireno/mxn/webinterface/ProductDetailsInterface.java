/*
 * Fetches one product's details by user, merchant and product id, and parses the data part of the
 * reply into a GoodsBean.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.GoodsBean;

import java.util.HashMap;
import java.util.Map;

//商品详情
public class ProductDetailsInterface extends WebInterfaceBase<GoodsBean> {

    public ProductDetailsInterface() {
        mUrlC = "/api/product/productInfo";
    }

    @Override
    public String inboxJson(Object[] values) {
        // values {1, 2, 3} maps to userId 1, merchantId 2, productId 3, so the caller must keep
        // this order.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("merchantId", values[1]);
        map.put("productId", values[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public GoodsBean unboxJson(String jsonString) {
        // Gson receives the text extracted by the inherited getJsonData, so it does not parse the
        // outer reply.
        return new Gson().fromJson(getJsonData(jsonString), GoodsBean.class);
    }
}
