/*
 * Sends a video entry for a live session to videoSave as five positional fields. It returns the
 * Integer that isReturnSuccess reads from the reply.
 */
package com.prireno.mxn.webinterface.live.video;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class LiveVideoSaveInterface extends WebInterfaceBase<Integer> {

    public LiveVideoSaveInterface() {
        mUrlC = "/api/liveset/videoSave";

    }

    /**
     * The order is fixed: data[0] is userId, data[1] liveId, data[2] videoId, data[3] title and
     * data[4] liveVideoId, so the array needs five elements.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();

        inboxMap.put("userId", data[0]);
        inboxMap.put("liveId", data[1]);
        inboxMap.put("videoId", data[2]);
        inboxMap.put("title", data[3]);
        inboxMap.put("liveVideoId", data[4]);

        return OperationJson.inboxWithToken(inboxMap);
    }


    @Override
    public Integer unboxJson(String jsonStr) {
        return OperationJson.isReturnSuccess(jsonStr);
    }


}
