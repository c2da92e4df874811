/*
 * Sends an order id to the order-payment path and reads the reply as an OrderPayBean. Only element
 * 0 of the argument array is used, and the map goes through OperationJson.inboxWithToken.
 * unboxJson parses getJsonData's output with Gson.
 */
package com.prireno.mxn.webinterface.order;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付订单
 */

public class OrderPaymentInterface extends WebInterfaceBase<OrderPayBean> {
    public OrderPaymentInterface() {
        this.mUrlC = "/api/starorder/orderPayment";
    }

    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", object[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OrderPayBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json), OrderPayBean.class);
    }
}
