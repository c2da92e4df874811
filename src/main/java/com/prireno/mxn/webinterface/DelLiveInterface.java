/*
 * Puts one live id under liveId for the liveDel path. unboxJson yields 1 without looking at the
 * reply.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除直播
 */

public class DelLiveInterface  extends WebInterfaceBase<Integer> {

    public DelLiveInterface() {
        mUrlC = "/api/liveset/liveDel";
    }

    @Override
    public String inboxJson(Object... parms) {
        // The live-info request uses the same single-key shape and differs only in its path and in
        // parsing a LiveCreateBean.
        Map<String ,Object>tempMap=new HashMap<>();
        tempMap.put("liveId",parms[0]);//直播ID
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public Integer unboxJson(String result) {
        return 1;
    }
}
