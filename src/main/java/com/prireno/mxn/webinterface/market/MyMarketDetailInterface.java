/*
 * Fetches one meal's details from "/api/column/mealDetails" and parses the reply with Gson into a
 * MyMarketListBean. MyMarketListInterface returns the same type as its list elements, so a list
 * entry and a detail view share one model.
 */
package com.prireno.mxn.webinterface.market;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.market.MyMarketListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * description：获得套餐详情
 */
public class MyMarketDetailInterface extends WebInterfaceBase<MyMarketListBean> {

    public MyMarketDetailInterface() {
        mUrlC = "/api/column/mealDetails";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Expects args in the order userId, merchantId, mealId, the same order as
        // MyMarketBayInterface.
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        map.put("mealId", args[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public MyMarketListBean unboxJson(String str) {
        return new Gson().fromJson(getJsonData(str), MyMarketListBean.class);
    }
}
