/*
 * Sends a like from a user for a video and parses the reply as a StudyDetailsBean. The two
 * positional arguments go through OperationJson.inboxWithToken, and unboxJson passes getJsonData's
 * output to OperationJson.unboxJsonObject.
 */
package com.prireno.mxn.webinterface.study;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.study.StudyDetailsBean;

import java.util.HashMap;
import java.util.Map;

public class AgreeInterface extends WebInterfaceBase<StudyDetailsBean> {

    public AgreeInterface() {
        this.mUrlC = "/api/video/like";
    }

    @Override
    public String inboxJson(Object[] object) {
        // Element 0 is sent as the user id and element 1 as the video id.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", object[0]);
        map.put("videoId", object[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public StudyDetailsBean unboxJson(String json) {
        return OperationJson.unboxJsonObject(getJsonData(json), StudyDetailsBean.class);
    }
}
