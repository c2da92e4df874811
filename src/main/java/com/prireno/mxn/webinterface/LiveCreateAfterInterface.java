/*
 * Sends liveCreate for one liveId taken from arg[0]. The server reply is not read.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 创建完直播后调用的接口
 */

public class LiveCreateAfterInterface extends WebInterfaceBase<Integer> {

    public LiveCreateAfterInterface() {
        this.mUrlC = "/api/liveset/liveCreate";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", arg[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return 1;
    }
}
