/*
 * Requests a live session's video list from videoList with only a live id. Gson parses the data
 * part of the reply into VideoListBean.
 */
package com.prireno.mxn.webinterface.live.video;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.live.VideoListBean;

import java.util.HashMap;
import java.util.Map;

public class LiveVideoListInterface extends WebInterfaceBase<VideoListBean> {

    public LiveVideoListInterface() {
        mUrlC = "/api/liveaide/videoList";

    }

    /**
     * data[0] becomes liveId; any further elements are ignored, but an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();

        inboxMap.put("liveId", data[0]);

        return OperationJson.inboxWithToken(inboxMap);
    }

    @Override
    public VideoListBean unboxJson(String jsonStr) {
        return new Gson().fromJson(getJsonData(jsonStr), VideoListBean.class);
    }


}
