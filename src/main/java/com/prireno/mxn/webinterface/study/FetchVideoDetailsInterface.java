/*
 * Fetches the details of one video for a user and parses them as a StudyVideoLazyBean. inboxJson
 * keys userId and videoId from positions 0 and 1 and wraps them with OperationJson.inboxWithToken,
 * and unboxJson passes getJsonData's output to OperationJson.unboxJsonObjectTemp.
 */
package com.prireno.mxn.webinterface.study;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.study.StudyVideoLazyBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频详情接口
 */

public class FetchVideoDetailsInterface extends WebInterfaceBase<StudyVideoLazyBean> {

    public FetchVideoDetailsInterface() {
        this.mUrlC = "/api/video/videoDetails";
    }

    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", object[0]);
        map.put("videoId", object[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public StudyVideoLazyBean unboxJson(String json) {
        return OperationJson.unboxJsonObjectTemp(getJsonData(json), StudyVideoLazyBean.class);
    }
}
