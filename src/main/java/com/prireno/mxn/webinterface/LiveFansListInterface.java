/*
 * Fetches one page of fans for a live item. inboxJson sends liveId, page and a txt value, and
 * unboxJson converts the reply's data into a FanPageInfo with the Temp variant.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.workstation.FanPageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 粉丝列表
 */

public class LiveFansListInterface extends WebInterfaceBase<FanPageInfo> {

    public LiveFansListInterface() {
        this.mUrlC = "/api/memberfans/liveFansList";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", arg[0]);
        map.put("page", arg[1]);
        map.put("txt", arg[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public FanPageInfo unboxJson(String json) {
        return OperationJson.unboxJsonObjectTemp(getJsonData(json), FanPageInfo.class);
    }
}
