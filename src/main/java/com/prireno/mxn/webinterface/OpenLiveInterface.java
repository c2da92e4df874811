/*
 * Sends a user id, a live id and a stream mode to the live-open endpoint, and returns a fixed
 * result.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//开启直播
public class OpenLiveInterface extends WebInterfaceBase<Integer> {

    public OpenLiveInterface() {
        mUrlC = "/api/liveaide/liveOpen";
    }

    /*
    liveId 直播id
     */
    @Override
    public String inboxJson(Object[] values) {
        // Reads values[0] to values[2] in that order; an array with fewer than three entries
        // throws ArrayIndexOutOfBoundsException.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("liveId", values[1]);
        map.put("streamMode",values[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        // The reply is never read, so any reply that reaches this method yields 1.
        return 1;
    }
}
