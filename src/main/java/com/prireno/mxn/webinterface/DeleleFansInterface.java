/*
 * Puts userId and memberMerchantId, taken in that argument order, into a map for the fansDel path
 * and passes it through OperationJson.inboxWithToken.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除粉丝信息
 */

public class DeleleFansInterface extends WebInterfaceBase<Integer> {


    public DeleleFansInterface() {
        mUrlC = "/api/memberfans/fansDel";
    }

    @Override
    public String inboxJson(Object... parms) {
        // The fan's id goes under memberMerchantId, the same key the blacklist request uses. Both
        // requests therefore take the same first two arguments.
        Map<String ,Object>tempMap=new HashMap<>();
        tempMap.put("userId",parms[0]);//用户ID
        tempMap.put("memberMerchantId",parms[1]);//粉丝id
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public Integer unboxJson(String result) {
        return null;
    }

}
