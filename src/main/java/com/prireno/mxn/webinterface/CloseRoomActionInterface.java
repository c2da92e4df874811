/*
 * Posts userId, merchantId and liveId for the liveCloseAction path and yields 1 without reading
 * the reply. The close-room request sends the same three keys for liveClose but parses a
 * CloseRoomDataEntity instead.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 关闭直播间
 */

public class CloseRoomActionInterface extends WebInterfaceBase<Integer> {
    public CloseRoomActionInterface() {
        mUrlC = "/api/liveaide/liveCloseAction";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("userId", parms[0]);//主播Id
        tempMap.put("merchantId", parms[1]);//商家Id
        // liveId comes third, after the two ids annotated above, the same order the other close
        // request uses.
        tempMap.put("liveId", parms[2]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public Integer unboxJson(String result) {
        return 1;
    }
}
