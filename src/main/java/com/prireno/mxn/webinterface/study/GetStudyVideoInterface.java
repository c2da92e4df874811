/*
 * Fetches a page of the video list for a user, along with a txt value, and parses it as a
 * StudyPage. inboxJson keys userId, page and txt from positions 0 to 2, and unboxJson passes
 * getJsonData's output to OperationJson.unboxJsonObjectTemp.
 */
package com.prireno.mxn.webinterface.study;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.page.StudyPage;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频list
 */

public class GetStudyVideoInterface extends WebInterfaceBase<StudyPage> {
    public GetStudyVideoInterface() {
        this.mUrlC = "/api/video/videoList";
    }

    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", object[0]);
        map.put("page", object[1]);
        map.put("txt",object[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public StudyPage unboxJson(String json) {
        return OperationJson.unboxJsonObjectTemp(getJsonData(json), StudyPage.class);
    }
}
