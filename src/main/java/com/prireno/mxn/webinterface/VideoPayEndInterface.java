/*
 * Reports a finished video shopping payment by live video id, and returns 1 without reading the
 * reply.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//视频购物付款成功接口
public class VideoPayEndInterface extends WebInterfaceBase<Integer> {

    public VideoPayEndInterface() {
        mUrlC = "/api/liveaide/videoPayEnd";
    }

    @Override
    public String inboxJson(Object[] values) {
        // Only values[0] is read, and it is sent under the key liveVideoId.
        Map<String, Object> map = new HashMap<>();
        map.put("liveVideoId", values[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        return 1;
    }
}
