/*
 * Fetches image adverts: the constructor sets the endpoint path, inboxJson sends a single code
 * taken from the first argument, and unboxJson parses what getJsonData returns into an AdBean with
 * Gson.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.home.AdBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统广告接口
 */

public class SystemAdvertInterface extends WebInterfaceBase<AdBean> {
    public SystemAdvertInterface() {
        mUrlC = "/api/systemadvert/imgAdvert";
    }

    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        // Only args[0] is read; further arguments are ignored.
        map.put("code",args[0]);
        //返回结果
      return OperationJson.inboxWithToken(map);
    }

    @Override
    public AdBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll),AdBean.class);
    }

}
