/*
 * Requests payment for an order. inboxJson puts objects[0] into the map under orderId for
 * OperationJson.inboxWithToken, and unboxJson parses the reply data into an OrderPayBean with
 * Gson, the same result type used for cancelling and shipping.
 */
package com.prireno.mxn.webinterface.tiktokorder;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

public class TiktokOrderPaymentInterface extends WebInterfaceBase<OrderPayBean> {
    public TiktokOrderPaymentInterface() {
        this.mUrlC = "/api/order/orderPayment";
    }
    @Override
    public String inboxJson(Object[] objects) {
        // Extra elements in objects are ignored.
        Map<String, Object> map = new HashMap<String, Object>();
        /*订单id*/
        map.put("orderId",objects[0]);
        return OperationJson.inboxWithToken(map);
    }
    @Override
    public OrderPayBean unboxJson(String result) {
        Gson gson = new Gson();
        return gson.fromJson(this.getJsonData(result), OrderPayBean.class);
    }
}
