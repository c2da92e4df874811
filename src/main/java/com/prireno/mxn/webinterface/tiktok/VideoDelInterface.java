/*
 * Calls the videoDel endpoint with the user id and video id from args[0] and args[1]. unboxJson
 * returns the Integer that OperationJson.isReturnSuccess gives for the raw response.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class VideoDelInterface extends WebInterfaceBase<Integer> {


    public VideoDelInterface() {
        mUrlC = "/api/merchantvideo/videoDel";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]); //用户Id
        map.put("videoId", args[1]); //视频id

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        // No body is parsed here, so nothing beyond that Integer reaches the caller.
        return OperationJson.isReturnSuccess(s);
    }
}
