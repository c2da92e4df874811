/*
 * Looks up one video and maps the reply to a VideoListInfoBean. inboxJson sends video, user and
 * merchant ids, and unboxJson parses the getJsonData result with a new Gson per call.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.tiktok.VideoListInfoBean;

import java.util.HashMap;
import java.util.Map;

/*
* 视频查询接口
* */
public class VideoFindListInterface extends WebInterfaceBase<VideoListInfoBean> {

    public VideoFindListInterface() {
        mUrlC = "/api/merchantvideo/videoFind";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // videoId comes first here, before userId and merchantId, whereas the play and praise
        // requests start with the user id.
        map.put("videoId", args[0]);  //  视频ID
        map.put("userId", args[1]);
        map.put("merchantId", args[2]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public VideoListInfoBean unboxJson(String s) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(s), VideoListInfoBean.class);
    }
}
