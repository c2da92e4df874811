/*
 * Builds the cancel request for one order and parses the reply as an OrderPayBean. inboxJson keys
 * two positional arguments and passes them to OperationJson.inboxWithToken, and unboxJson parses
 * getJsonData's output with Gson.
 */
package com.prireno.mxn.webinterface.order;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 取消订单
 */

public class OrderCancelInterface extends WebInterfaceBase<OrderPayBean> {
    public OrderCancelInterface() {
        this.mUrlC = "/api/order/orderCancel";
    }

    @Override
    public String inboxJson(Object[] object) {
        // Order matters here, because element 0 is sent as the order id and element 1 as the user
        // id.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", object[0]);
        map.put("userId", object[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OrderPayBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json), OrderPayBean.class);
    }
}
