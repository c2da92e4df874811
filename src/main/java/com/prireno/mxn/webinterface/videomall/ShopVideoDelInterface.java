/*
 * Sends userId and mallVideoId to "/api/mallset/videoDel" and returns the Integer from
 * OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class ShopVideoDelInterface extends WebInterfaceBase<Integer> {
    public ShopVideoDelInterface() {
        mUrlC = "/api/mallset/videoDel";
    }

    /**
     * obj[1] goes under the key mallVideoId, the same key ShopVideoMallListInterface and
     * ShopVideoMallDelInterface send.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//账户id
        map.put("mallVideoId", obj[1]);//商城视频id
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String dataJson) {
        return OperationJson.isReturnSuccess(dataJson);
    }
}
