/*
 * Requests submission details for a product and parses the reply as an OrderStandardBean.
 * inboxJson keys four positional arguments and wraps them with OperationJson.inboxWithToken, and
 * unboxJson parses getJsonData's output with Gson.
 */
package com.prireno.mxn.webinterface.order;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderStandardBean;

import java.util.HashMap;
import java.util.Map;

public class OrderStandardInterface extends WebInterfaceBase<OrderStandardBean> {
    public OrderStandardInterface() {
        this.mUrlC = "/api/starorder/orderSubmitInfo";
    }
    @Override
    public String inboxJson(Object[] object) {
        // The expected order is userId, contentId, productId, productInfo, and a shorter array
        // throws ArrayIndexOutOfBoundsException.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", object[0]);
        map.put("contentId", object[1]);
        map.put("productId", object[2]);
        map.put("productInfo", object[3]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OrderStandardBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json),OrderStandardBean.class);
    }
}
