/*
 * Builds a meal purchase request for "/api/column/mealBuy" from user, merchant and meal ids and
 * reads the reply as an OrderPayBean. AppBuyInterface uses the same bean type for module
 * purchases.
 */
package com.prireno.mxn.webinterface.market;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * description：我的应用购买
 */
public class MyMarketBayInterface extends WebInterfaceBase<OrderPayBean> {
    public MyMarketBayInterface() {
        mUrlC = "/api/column/mealBuy";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // The fields match those of MyMarketDetailInterface, so one three-element argument array
        // fits both requests.
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        map.put("mealId", args[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OrderPayBean unboxJson(String str) {
        return new Gson().fromJson(getJsonData(str), OrderPayBean.class);
    }
}
