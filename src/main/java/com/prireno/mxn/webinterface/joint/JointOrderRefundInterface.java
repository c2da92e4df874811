/*
 * Requests a merchant refund of a group-buy order and returns the Integer from
 * OperationJson.isReturnSuccess. The path is kept in mUrlC, and the request carries only an order
 * id and a merchant id taken from a two-element argument array.
 */
package com.prireno.mxn.webinterface.joint;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 *  商家退款
 */

public class JointOrderRefundInterface extends WebInterfaceBase<Integer> {

    public JointOrderRefundInterface() {
        mUrlC = "/api/tooljoint/jointOrderRefund";
    }

    @Override
    public String inboxJson(Object[] obj) {
        // Index 0 must be the order id and index 1 the merchant id; swapping them sends each value
        // under the wrong key.
        Map<String,Object> mapInPro= new HashMap<>();
        mapInPro.put("orderId",obj[0]);//	订单id
        mapInPro.put("merchantId",obj[1]);//	需要当前登录的商户id

        return OperationJson.inboxWithToken(mapInPro);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
