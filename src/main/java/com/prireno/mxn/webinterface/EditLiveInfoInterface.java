/*
 * Asks for one live session's settings by liveId and parses the reply's data part into a
 * LiveCreateBean with OperationJson.unboxJsonObjectTemp.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.LiveCreateBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取直播信息
 */

public class EditLiveInfoInterface extends WebInterfaceBase<LiveCreateBean> {


    public EditLiveInfoInterface() {
        mUrlC = "/api/liveset/liveInfo";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String ,Object>tempMap=new HashMap<>();
        tempMap.put("liveId",parms[0]);//直播ID
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public LiveCreateBean unboxJson(String result) {
        // The login and announcement-list requests use the same Temp variant for their
        // single-object results.
        return OperationJson.unboxJsonObjectTemp(getJsonData(result),LiveCreateBean.class);
    }
}
