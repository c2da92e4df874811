/*
 * Fetches live items for a user and merchant, with page and state values from the caller.
 * inboxJson packs four positional arguments. unboxJson reads the reply through getJsonList, not
 * getJsonData, and converts it into a List of LiveListBean.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.LiveListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 获取直播列表
 */

public class GetLiveListInterface extends WebInterfaceBase<List<LiveListBean>> {


    public GetLiveListInterface() {
        this.mUrlC = "/api/liveset/liveList";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", arg[0]);
        map.put("merchantId", arg[1]);
        map.put("page", arg[2]);
        map.put("state", arg[3]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public List<LiveListBean> unboxJson(String json) {
        return OperationJson.unboxJsonObjectList(getJsonList(json), LiveListBean.class);
    }
}
