/*
 * Sends a liveTransfer request with four caller-supplied fields. The reply is not parsed.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 直播转播
 */

public class LiveTransferInterface extends WebInterfaceBase<Integer> {

    public LiveTransferInterface() {
        this.mUrlC = "/api/livepublic/liveTransfer";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", arg[0]);
        map.put("liveId", arg[1]);
        map.put("livePublicId", arg[2]);
        map.put("isOngoing", arg[3]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return 1;
    }
}
