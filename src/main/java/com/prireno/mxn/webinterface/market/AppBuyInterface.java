/*
 * Turns a user, merchant and column id into a purchase request for "/api/column/moduleBuy" and
 * reads the reply as an OrderPayBean. MyMarketBayInterface returns the same bean type for its meal
 * purchase.
 */
package com.prireno.mxn.webinterface.market;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * description：买app
 */
public class AppBuyInterface extends WebInterfaceBase<OrderPayBean> {
    public AppBuyInterface() {
        mUrlC = "/api/column/moduleBuy";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // The ids are read by position: args[0] is userId, args[1] is merchantId and args[2] is
        // columnId. AppUseBuyInterface expects the same order.
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        map.put("columnId", args[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OrderPayBean unboxJson(String str) {
        return new Gson().fromJson(getJsonData(str), OrderPayBean.class);
    }
}
