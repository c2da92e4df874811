/*
 * Ends or deletes a union order. inboxJson maps objects[0] to orderId and objects[1] to type for
 * OperationJson.inboxWithToken, and unboxJson returns OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：订单结束和删除接口
 */
public class OrderEndInterface extends WebInterfaceBase<Integer> {

    public OrderEndInterface() {
        this.mUrlC = "/api/unionorder/orderEnd";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Argument order is order id then type, the reverse of OrderDowelPinsInterface.
        Map<String, Object> map = new HashMap<>();
        /*订单id*/
        map.put("orderId", objects[0]);
        /*1结束 2删除*/
        map.put("type", objects[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
