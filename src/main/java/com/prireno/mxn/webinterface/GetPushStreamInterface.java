/*
 * Fetches push address data for one live item. inboxJson sends liveId, and unboxJson converts the
 * reply's data into a PushStream.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.PushStream;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 获取推流地址
 */

public class GetPushStreamInterface extends WebInterfaceBase<PushStream> {

    public GetPushStreamInterface() {
        this.mUrlC = "/api/liveset/getPushUrl";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", arg[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public PushStream unboxJson(String json) {
        return OperationJson.unboxJsonObject(getJsonData(json), PushStream.class);
    }
}
