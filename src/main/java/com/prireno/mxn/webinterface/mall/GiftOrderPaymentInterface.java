/*
 * Sends a gift order's ids to orderPay and parses the data part of the reply into OrderPayBean
 * with Gson.
 */
package com.prireno.mxn.webinterface.mall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

public class GiftOrderPaymentInterface extends WebInterfaceBase<OrderPayBean> {

    public GiftOrderPaymentInterface() {
        mUrlC = "/api/gift/orderPay";
    }

    /**
     * Uses the shared gift-order layout: data[0] is lightUserId, data[1] orderId and data[2]
     * userId; fewer than three elements throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();
        inboxMap.put("lightUserId", data[0]);
        inboxMap.put("orderId", data[1]);
        inboxMap.put("userId", data[2]);
        return OperationJson.inboxWithToken(inboxMap);
    }


    @Override
    public OrderPayBean unboxJson(String jsonStr) {
        return new Gson().fromJson(getJsonData(jsonStr), OrderPayBean.class);
    }

}
