/*
 * Sends a fan's isBlacklist value together with userId and memberMerchantId, taken in that order
 * from three arguments, for the fansToBlacklist path. unboxJson yields 1.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 粉丝禁播
 */

public class FansToBlacklistInterface extends WebInterfaceBase<Integer> {


    public FansToBlacklistInterface() {
        mUrlC = "/api/memberfans/fansToBlacklist";
    }

    @Override
    public String inboxJson(Object... parms) {
        // A fresh map on each call means the flag from one call never reaches the next; fewer than
        // three arguments throws ArrayIndexOutOfBoundsException.
        Map<String ,Object>tempMap=new HashMap<>();
        tempMap.put("userId",parms[0]);//用户ID
        tempMap.put("memberMerchantId",parms[1]);//粉丝id
        tempMap.put("isBlacklist",parms[2]);//是否拉黑
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public Integer unboxJson(String result) {
        return 1;
    }

}
