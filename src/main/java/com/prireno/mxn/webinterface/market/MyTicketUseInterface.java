/*
 * Applies a ticket for a user and merchant through "/api/column/ticketUse". It builds no bean; its
 * Integer result is whatever OperationJson.isReturnSuccess reports for the raw reply.
 */
package com.prireno.mxn.webinterface.market;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * description：使用优惠券
 */
public class MyTicketUseInterface extends WebInterfaceBase<Integer> {
    public MyTicketUseInterface() {
        mUrlC = "/api/column/ticketUse";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        // args must hold at least three elements: userId, merchantId and ticketId, in that order.
        map.put("ticketId", args[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String str) {
        return OperationJson.isReturnSuccess(str);
    }
}
