/*
 * Builds the request for the comprehensive search endpoint and parses its reply into a
 * ComprehensiveSearchListBean. The constructor stores the path in the inherited mUrlC, inboxJson
 * packs the caller's positional arguments, and unboxJson decodes the response.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.tiktok.ComprehensiveSearchListBean;

import java.util.HashMap;
import java.util.Map;

public class ComprehensiveSearchInterface extends WebInterfaceBase<ComprehensiveSearchListBean> {

    public ComprehensiveSearchInterface(){
        mUrlC = "/api/index/comprehensiveSearch";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String,Object> map = new HashMap<>();
        // Arguments are read by position, so callers must pass user id, search text and page in
        // that order; an array shorter than three throws ArrayIndexOutOfBoundsException.
        map.put("userId", args[0]);      //用户id
        map.put("txt", args[1]);     //查询字段
        map.put("page", args[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ComprehensiveSearchListBean unboxJson(String s) {
        // A new Gson is made on each call and maps the string returned by the inherited
        // getJsonData, not the raw response, onto the bean.
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(s), ComprehensiveSearchListBean.class);
    }
}
