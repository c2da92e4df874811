/*
 * Sends an undo request for a merchant video's activity in a live session to activityUndo, with
 * the same three fields as the push call. It returns the Integer from isReturnSuccess.
 */
package com.prireno.mxn.webinterface.live.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 撤销活动
 * */

public class ActivityUndoInterface extends WebInterfaceBase<Integer> {

    public ActivityUndoInterface() {
        mUrlC = "/api/liveaide/activityUndo";
    }

    /**
     * data[0] is liveId, data[1] is merchantId and data[2] is merchantVideoId, in that order, as
     * in ActivityPushInterface.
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
