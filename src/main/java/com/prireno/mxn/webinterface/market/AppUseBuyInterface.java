/*
 * Sends the same userId, merchantId and columnId triple as AppBuyInterface, but to
 * "/api/column/moduleTrial". Its unboxJson yields the constant 1, whatever the response text
 * holds.
 */
package com.prireno.mxn.webinterface.market;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * description：申请试用
 */
public class AppUseBuyInterface extends WebInterfaceBase<Integer> {
    public AppUseBuyInterface() {
        mUrlC = "/api/column/moduleTrial";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // args needs at least three elements; a shorter array throws
        // ArrayIndexOutOfBoundsException before any request text is built.
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        map.put("columnId", args[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String str) {
        return 1;
    }
}
