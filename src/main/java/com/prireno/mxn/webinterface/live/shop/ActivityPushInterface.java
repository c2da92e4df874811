/*
 * Sends a push for one merchant video within a live session to activityPush. It returns the
 * Integer that OperationJson.isReturnSuccess derives from the reply.
 */
package com.prireno.mxn.webinterface.live.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送活动
 */

public class ActivityPushInterface extends WebInterfaceBase<Integer> {

    public ActivityPushInterface() {
        mUrlC = "/api/liveaide/activityPush";
    }

    /**
     * The arguments are positional: data[0] is liveId, data[1] is merchantId and data[2] is
     * merchantVideoId, so all three must be present.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();

        inboxMap.put("liveId", data[0]);
        inboxMap.put("merchantId", data[1]);
        inboxMap.put("merchantVideoId", data[2]);

        return OperationJson.inboxWithToken(inboxMap);

    }


    @Override
    public Integer unboxJson(String jsonStr) {
        return OperationJson.isReturnSuccess(jsonStr);
    }


}
