/*
 * Ends or deletes an order and reports the outcome. inboxJson maps objects[0] to orderId and
 * objects[1] to type for OperationJson.inboxWithToken, and unboxJson returns
 * OperationJson.isReturnSuccess for the reply.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：免拼接口
 */
public class FreecaEndInterface extends WebInterfaceBase<Integer> {
    public FreecaEndInterface() {
        // Same keys as OrderEndInterface, but under the toolorder path.
        this.mUrlC = "/api/toolorder/orderEnd";
    }

    @Override
    public String inboxJson(Object[] objects) {
        Map<String, Object> map = new HashMap<String, Object>();
        /*订单id*/
        map.put("orderId", objects[0]);
        /*操作：1结束 2删除*/
        map.put("type", objects[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String result) {
        return OperationJson.isReturnSuccess(result);
    }
}
