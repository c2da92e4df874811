/*
 * Requests the meal list for a user and merchant from "/api/column/mealList". Unlike the other
 * requests, it parses the reply through OperationJson instead of getJsonData and Gson, and yields
 * a List of MyMarketListBean.
 */
package com.prireno.mxn.webinterface.market;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.market.MyMarketListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：我的应用商店列表
 */
public class MyMarketListInterface extends WebInterfaceBase<List<MyMarketListBean>> {

    public MyMarketListInterface() {
        mUrlC = "/api/column/mealList";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public List<MyMarketListBean> unboxJson(String str) {
        // Unwraps the reply in three steps: the "data" member of the raw text, then its "list"
        // member, then each element converted to MyMarketListBean.
        return OperationJson.unboxJsonObjectList(OperationJson.unboxJsonArray(OperationJson.unboxJsonObject(str,
                "data"), "list"), MyMarketListBean.class);
    }
}
