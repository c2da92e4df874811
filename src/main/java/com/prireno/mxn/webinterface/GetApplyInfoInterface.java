/*
 * Fetches apply info for one liveId as a single LiveListBean. inboxJson sends the id from arg[0],
 * and unboxJson converts the data that getJsonData returns.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.LiveListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 申请的详情
 */

public class GetApplyInfoInterface extends WebInterfaceBase<LiveListBean> {

    public GetApplyInfoInterface() {
        this.mUrlC = "/api/livepublic/liveApplyInfo";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", arg[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public LiveListBean unboxJson(String json) {
        return OperationJson.unboxJsonObject(getJsonData(json), LiveListBean.class);
    }
}
