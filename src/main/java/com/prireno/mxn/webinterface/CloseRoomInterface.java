/*
 * Takes the same three positional values as the close-action request (userId, merchantId, liveId)
 * but for the liveClose path. It returns the reply's data part as a CloseRoomDataEntity via
 * OperationJson.unboxJsonObject.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.CloseRoomDataEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播间关闭操作
 */

public class CloseRoomInterface extends WebInterfaceBase<CloseRoomDataEntity> {
    public CloseRoomInterface() {
        mUrlC = "/api/liveaide/liveClose";
    }

    @Override
    public String inboxJson(Object... parms) {
        // A missing third argument throws ArrayIndexOutOfBoundsException at parms[2] after the
        // first two keys are already in the map. That map is then discarded.
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("userId", parms[0]);//主播Id
        tempMap.put("merchantId", parms[1]);//商家Id
        tempMap.put("liveId", parms[2]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public CloseRoomDataEntity unboxJson(String result) {
        // getJsonData runs first, so only the extracted data, not the whole reply, is mapped onto
        // the entity.
        return OperationJson.unboxJsonObject(getJsonData(result), CloseRoomDataEntity.class);
    }

}
