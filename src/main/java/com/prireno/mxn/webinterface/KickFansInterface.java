/*
 * Sends a memberKick request for one member of a live item, with an isKick flag supplied by the
 * caller; the reply is not parsed.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 踢出直播间成员
 */

public class KickFansInterface extends WebInterfaceBase<Integer> {

    public KickFansInterface() {
        this.mUrlC = "/api/liveaide/memberKick";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", arg[0]);
        map.put("liveId", arg[1]);
        map.put("memberId", arg[2]);
        map.put("isKick", arg[3]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return 1;
    }
}
