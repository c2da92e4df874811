/*
 * Requests music entries of a given type from /api/system/getMusic. The string that getJsonData
 * takes from the reply is parsed into UnionActivityMusicBean.
 */
package com.prireno.mxn.webinterface.union.music;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.UnionActivityMusicBean;

import java.util.HashMap;
import java.util.Map;

public class UnionActivityMusicInterface extends WebInterfaceBase<UnionActivityMusicBean> {
    public UnionActivityMusicInterface(){
        mUrlC = "/api/system/getMusic";
    }
    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        // The only argument is the type at index 0, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        map.put("type", object[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionActivityMusicBean unboxJson(String json) {
        // Gson fills UnionActivityMusicBean by reflection, so the JSON field names must match its
        // field names.
        return new Gson().fromJson(getJsonData(json), UnionActivityMusicBean.class);
    }
}
