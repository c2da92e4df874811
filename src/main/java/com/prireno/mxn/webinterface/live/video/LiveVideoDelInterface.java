/*
 * Sends a single liveVideoId to videoDel and returns the Integer that
 * OperationJson.isReturnSuccess reads from the reply.
 */
package com.prireno.mxn.webinterface.live.video;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class LiveVideoDelInterface extends WebInterfaceBase<Integer> {

    public LiveVideoDelInterface() {
        mUrlC = "/api/liveset/videoDel";

    }

    /**
     * Keyed by liveVideoId alone, while the save call also sends userId, liveId, videoId and
     * title.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();

        inboxMap.put("liveVideoId", data[0]);

        return OperationJson.inboxWithToken(inboxMap);
    }


    @Override
    public Integer unboxJson(String jsonStr) {
        return OperationJson.isReturnSuccess(jsonStr);
    }

}
