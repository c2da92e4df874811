/*
 * Cancels an order by id. inboxJson wraps objects[0] as orderId and passes the map to
 * OperationJson.inboxWithToken, and unboxJson parses the reply data with Gson into an OrderPayBean
 * rather than a bare status code.
 */
package com.prireno.mxn.webinterface.tiktokorder;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：订单取消
 */
public class TiktokOrderCancelInterface extends WebInterfaceBase<OrderPayBean> {
    public TiktokOrderCancelInterface() {
        this.mUrlC = "/api/order/orderCancel";
    }
    @Override
    public String inboxJson(Object[] objects) {
        Map<String, Object> map = new HashMap<String, Object>();
        /*订单id*/
        map.put("orderId",objects[0]);
        return OperationJson.inboxWithToken(map);
    }
    @Override
    public OrderPayBean unboxJson(String result) {
        Gson gson = new Gson();
        // Malformed data makes Gson throw JsonSyntaxException to the caller.
        return gson.fromJson(this.getJsonData(result), OrderPayBean.class);
    }
}
