/*
 * Cancels a group purchase on one order product, or converts it. inboxJson maps type, orderId and
 * orderProductId from three positional arguments for OperationJson.inboxWithToken, and unboxJson
 * returns OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：套餐拼购及免拼购订单撤销或换成单独盲盒
 */
public class OrderDowelPinsInterface extends WebInterfaceBase<Integer> {

    public OrderDowelPinsInterface() {
        this.mUrlC = "/api/unionorder/orderDowelPins";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Type comes first here: objects {2, 15, 40} sends type=2, orderId=15, orderProductId=40.
        Map<String, Object> map = new HashMap<>();
        /*	1撤销拼购 2转为盲盒(单独归属自己)*/
        map.put("type", objects[0]);
        /*订单id*/
        map.put("orderId", objects[1]);
        /*订单商品id*/
        map.put("orderProductId", objects[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
