/*
 * Sends userId, liveId and productId, in that argument order, for the productUndo path. The reply
 * is not read, and unboxJson yields 1.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播误操作退回商品
 */

public class BackProductInterface extends WebInterfaceBase<Integer> {

    public BackProductInterface() {
        mUrlC = "/api/liveaide/productUndo";
    }

    @Override
    public String inboxJson(Object... parms) {
        // The three values go into a fresh map on each call, so nothing carries over between
        // calls.
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("userId", parms[0]);
        tempMap.put("liveId", parms[1]);
        tempMap.put("productId", parms[2]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public Integer unboxJson(String result) {
        return 1;
    }
}
