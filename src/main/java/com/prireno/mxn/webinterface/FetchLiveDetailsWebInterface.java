/*
 * Fetches one live item's details. inboxJson wraps a single liveId in a map for
 * OperationJson.inboxWithToken, and unboxJson converts the data that getJsonData picks out of the
 * reply into a UrlData.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.UrlData;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取直播详情
 */

public class FetchLiveDetailsWebInterface extends WebInterfaceBase<UrlData> {

    public FetchLiveDetailsWebInterface() {
        mUrlC = "/api/liveaide/liveDetail";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", arg[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UrlData unboxJson(String json) {
        return OperationJson.unboxJsonObject(getJsonData(json), UrlData.class);
    }

}
