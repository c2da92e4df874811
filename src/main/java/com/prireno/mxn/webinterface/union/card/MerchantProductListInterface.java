/*
 * Wraps the merchant product list call: inboxJson keys five positional arguments into a map for
 * OperationJson.inboxWithToken, and unboxJson maps the data part of the reply onto a
 * ProductPageInfoBean, a bean from the live package, with Gson.
 */
package com.prireno.mxn.webinterface.union.card;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.live.ProductPageInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 商家商品列表
 */
public class MerchantProductListInterface extends WebInterfaceBase<ProductPageInfoBean> {

    public MerchantProductListInterface() {
        mUrlC = "/api/union/merchantProductList";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        // The order is activity id, page, merchant id, type, product ids, and a shorter array
        // throws ArrayIndexOutOfBoundsException.
        map.put("activityId", arg[0]);
        map.put("page", arg[1]);
        map.put("merchantId", arg[2]);
        map.put("type", arg[3]);
        map.put("productIds", arg[4]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ProductPageInfoBean unboxJson(String json) {

        Gson gson = new Gson();
        return gson.fromJson(getJsonData(json), ProductPageInfoBean.class);
    }
}
