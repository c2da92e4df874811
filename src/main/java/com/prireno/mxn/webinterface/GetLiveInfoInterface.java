/*
 * Fetches info for one live item. inboxJson sends liveId and isApp, and unboxJson converts the
 * reply's data into a UrlData through the Temp unboxing variant.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.UrlData;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 获取直播信息
 */

public class GetLiveInfoInterface extends WebInterfaceBase<UrlData> {
    public GetLiveInfoInterface() {
        this.mUrlC = "/api/live/info";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", arg[0]);
        map.put("isApp", arg[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UrlData unboxJson(String json) {
        return OperationJson.unboxJsonObjectTemp(getJsonData(json), UrlData.class);
    }
}
