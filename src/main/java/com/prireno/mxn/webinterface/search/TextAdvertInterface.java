/*
 * Requests text adverts by a single code and parses the reply as MxnAll. inboxJson reads only
 * element 0 of the argument array, and unboxJson applies Gson to the data extracted by the
 * inherited getJsonData.
 */
package com.prireno.mxn.webinterface.search;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.all.MxnAll;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取搜索结果广告
 */

public class TextAdvertInterface extends WebInterfaceBase<MxnAll> {
    public TextAdvertInterface() {
        this.mUrlC = "/api/systemadvert/textAdvert";
    }

    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", object[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public MxnAll unboxJson(String json){
        return new Gson().fromJson(getJsonData(json), MxnAll.class);
    }
}
