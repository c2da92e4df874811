/*
 * Requests the downloadPoster path for one liveId and converts the data part of the reply into a
 * Poster.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.Poster;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 获取海报
 */

public class LivePostferInterface extends WebInterfaceBase<Poster> {

    public LivePostferInterface() {
        this.mUrlC = "/api/liveset/downloadPoster";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", arg[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Poster unboxJson(String json) {
        return OperationJson.unboxJsonObject(getJsonData(json), Poster.class);
    }
}
