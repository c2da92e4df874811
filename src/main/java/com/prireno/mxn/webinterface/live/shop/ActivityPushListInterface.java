/*
 * Requests the activity list for a live session from activityPushList, filtered by a text
 * argument. Gson parses the data part of the reply into a GuangGuangListBean.
 */
package com.prireno.mxn.webinterface.live.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.live.GuangGuangListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动列表
 * */

public class ActivityPushListInterface extends WebInterfaceBase<GuangGuangListBean> {

    public ActivityPushListInterface() {
        mUrlC = "/api/liveaide/activityPushList";
    }

    /**
     * Only data[0] (liveId) and data[1] (txt) come from the caller; page is fixed at 0 and sum at
     * 300, so the caller cannot choose the page.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();

        inboxMap.put("liveId", data[0]);
        inboxMap.put("txt", data[1]);
        inboxMap.put("page", 0);
        inboxMap.put("sum", 300);

        return OperationJson.inboxWithToken(inboxMap);

    }

    @Override
    public GuangGuangListBean unboxJson(String jsonStr) {

        return new Gson().fromJson(getJsonData(jsonStr),GuangGuangListBean.class);
    }


}
