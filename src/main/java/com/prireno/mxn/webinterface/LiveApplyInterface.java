/*
 * Sends a liveApply request with liveId, userId and content. unboxJson ignores the reply and
 * returns 1.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 联系商家的接口
 */

public class LiveApplyInterface extends WebInterfaceBase<Integer> {

    public LiveApplyInterface() {
        this.mUrlC = "/api/livepublic/liveApply";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", arg[0]);
        map.put("userId", arg[1]);
        map.put("content", arg[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return 1;
    }
}
