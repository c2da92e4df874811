/*
 * Sends the anchor's user id, the merchant id and the order id to the order handling endpoint; the
 * reply is not parsed.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//订单处理接口
public class OrderDealInterface extends WebInterfaceBase<Integer> {

    public OrderDealInterface() {
        mUrlC = "/api/order/orderDealWith";
    }

    /*
    {
	"userId" : 4, //主播用户id
	"merchantId" : 2,  //商家id
	"orderId": 2 //订单id
}
     */
    @Override
    public String inboxJson(Object[] values) {
        // values needs three entries; a null entry is kept as a null map value, because HashMap
        // accepts nulls.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("merchantId", values[1]);
        map.put("orderId", values[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        // Returns the constant 1 whatever jsonString holds.
        return 1;
    }
}
