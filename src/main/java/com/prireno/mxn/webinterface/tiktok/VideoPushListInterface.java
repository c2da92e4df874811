/*
 * Calls the videoPushList endpoint. inboxJson sends only merchant id and user id, and unboxJson
 * parses the getJsonData result into the same VideoListBean that the videoList request produces.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.tiktok.VideoListBean;

import java.util.HashMap;
import java.util.Map;

/*
* 视频推送接口
* */
public class VideoPushListInterface extends WebInterfaceBase<VideoListBean> {

    public VideoPushListInterface() {
        mUrlC = "/api/merchantvideo/videoPushList";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // merchantId comes before userId here, the reverse of the wxUntie and videoDel requests,
        // which start with userId.
        map.put("merchantId", args[0]);
        map.put("userId", args[1]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public VideoListBean unboxJson(String s) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(s), VideoListBean.class);
    }
}
