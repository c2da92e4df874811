/*
 * Builds the request for the order-add path and parses its reply as an OrderPayBean. inboxJson
 * turns seven positional arguments into a keyed map and passes it to OperationJson.inboxWithToken,
 * and unboxJson feeds the reply through the inherited getJsonData before parsing it with Gson.
 */
package com.prireno.mxn.webinterface.order;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单
 */

public class OrderAddInterface extends WebInterfaceBase<OrderPayBean> {
    public OrderAddInterface() {
        this.mUrlC = "/api/starorder/orderAdd";
    }

    @Override
    public String inboxJson(Object[] object) {
        // Elements are read by index, so an array with fewer than seven elements throws
        // ArrayIndexOutOfBoundsException.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", object[0]);
        map.put("remark", object[1]);
        map.put("name", object[2]);
        map.put("address", object[3]);
        map.put("phone", object[4]);
        map.put("productInfo", object[5]);
        map.put("contentId", object[6]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OrderPayBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json), OrderPayBean.class);
    }
}
