/*
 * Packs ten order values for a marketing activity into a keyed map for
 * OperationJson.inboxWithToken, and reads the reply through OperationJson.isReturnSuccess. The
 * constructor sets the path in mUrlC, and the two methods share no other state.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 营销活动保存订单
 */

public class ActivityDataOrderSaveInterface extends WebInterfaceBase<Integer> {

    public ActivityDataOrderSaveInterface() {
        mUrlC = "/api/activitydata/orderSave";
    }

    @Override
    public String inboxJson(Object... parms) {

        // Positions are fixed: index 0 is totalPrice and index 9 is remark. A caller passing only
        // nine values fails with ArrayIndexOutOfBoundsException at parms[9]. A null value is kept
        // in the HashMap under its key.
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("totalPrice", parms[0]);
        tempMap.put("activityId", parms[1]);
        tempMap.put("receiveAddress", parms[2]);
        tempMap.put("receiveName", parms[3]);
        tempMap.put("receiveTel", parms[4]);
        tempMap.put("userId", parms[5]);
        tempMap.put("merchantId", parms[6]);
        tempMap.put("productInfo", parms[7]);
        tempMap.put("memberId", parms[8]);
        tempMap.put("remark",parms[9]);
        return OperationJson.inboxWithToken(tempMap);

    }

    @Override
    public Integer unboxJson(String result) {
        // The Integer comes straight from isReturnSuccess, so its meaning follows that helper.
        return OperationJson.isReturnSuccess(result);
    }
}
