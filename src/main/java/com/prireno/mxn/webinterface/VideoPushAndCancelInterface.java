/*
 * Sends a live video id and an isPush value to one endpoint, and returns 1 without reading the
 * reply.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//推送/取消
public class VideoPushAndCancelInterface extends WebInterfaceBase<Integer> {

    public VideoPushAndCancelInterface() {
        mUrlC = "/api/liveaide/videoPush";
    }

    @Override
    public String inboxJson(Object[] values) {
        // values[0] is sent as liveVideoId and values[1] as isPush, both unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("liveVideoId", values[0]);
        map.put("isPush", values[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        return 1;
    }
}
