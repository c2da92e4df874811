/*
 * Sends a push setting for one advert in one live room. liveId, liveAdvertId and isPush are taken
 * in that order from the three arguments. The reply is not parsed, and unboxJson yields 1.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告推送
 */

public class AdvertPushInterface extends WebInterfaceBase<Integer> {
    public AdvertPushInterface() {
        mUrlC = "/api/liveaide/advertPush";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("liveId", parms[0]);
        tempMap.put("liveAdvertId", parms[1]);
        // isPush is passed through as given, so the caller chooses both its type and its value.
        tempMap.put("isPush", parms[2]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public Integer unboxJson(String result) {
        return 1;
    }
}
