/*
 * Fetches one page of the apply list for a live item. inboxJson sends liveId and page, and
 * unboxJson converts the reply's data into an ApplyPage using the Temp unboxing variant.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.page.ApplyPage;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 申请的列表
 */

public class GetApplyListInterface extends WebInterfaceBase<ApplyPage> {

    public GetApplyListInterface() {
        this.mUrlC = "/api/livepublic/liveApplyList";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", arg[0]);
        map.put("page", arg[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ApplyPage unboxJson(String json) {
        return OperationJson.unboxJsonObjectTemp(getJsonData(json), ApplyPage.class);
    }
}
