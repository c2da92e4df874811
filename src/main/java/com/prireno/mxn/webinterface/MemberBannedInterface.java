/*
 * Sends a memberBanned request that passes an isBanned flag for one member of a live item. The
 * reply is not parsed.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 直播间成员禁言
 */

public class MemberBannedInterface extends WebInterfaceBase<Integer> {

    public MemberBannedInterface() {
        this.mUrlC = "/api/liveaide/memberBanned";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", arg[0]);
        map.put("liveId", arg[1]);
        map.put("memberId", arg[2]);
        map.put("isBanned", arg[3]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return 1;
    }
}
