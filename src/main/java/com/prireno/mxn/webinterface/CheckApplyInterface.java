/*
 * Puts userId, applyId and a state value under their keys for the liveApplyState path. unboxJson
 * yields 1 without reading the reply.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理者审核直播
 */

public class CheckApplyInterface extends WebInterfaceBase<Integer> {

    public CheckApplyInterface() {
        mUrlC = "/api/livepublic/liveApplyState";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("userId", parms[0]);
        tempMap.put("applyId", parms[1]);
        // state is stored as given; its range is not checked here.
        tempMap.put("state", parms[2]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public Integer unboxJson(String result) {

        return 1;
    }
}
