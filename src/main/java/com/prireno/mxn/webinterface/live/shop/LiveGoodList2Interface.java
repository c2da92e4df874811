/*
 * Fetches one page of a live session's products from productList and parses the data part of the
 * reply into ProductPageInfo2Bean. LiveGoodListInterface calls the same path with the same fields
 * but parses into ShopVideoMallListBean.
 */
package com.prireno.mxn.webinterface.live.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.live.ProductPageInfo2Bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播商品列表
 */

public class LiveGoodList2Interface extends WebInterfaceBase<ProductPageInfo2Bean> {

    public LiveGoodList2Interface() {
        mUrlC = "/api/liveset/productList";

    }

    /**
     * data[2] is the page value and is passed through unchanged, after userId and liveId.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();

        inboxMap.put("userId", data[0]);
        inboxMap.put("liveId", data[1]);
        inboxMap.put("page", data[2]);

        return OperationJson.inboxWithToken(inboxMap);
    }

    @Override
    public ProductPageInfo2Bean unboxJson(String jsonStr) {
        return new Gson().fromJson(getJsonData(jsonStr), ProductPageInfo2Bean.class);
    }


}
