/*
 * Fetches the video list for a live session from videoList and parses the data part of the reply
 * into VideoListBean. The class of the same name in the video package makes the same request and
 * parse.
 */
package com.prireno.mxn.webinterface.live.shop;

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
     * data[0] is the only argument used and any further elements are ignored, but an empty array
     * throws ArrayIndexOutOfBoundsException.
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
