/*
 * Fetches all themes: the constructor sets the endpoint path, inboxJson sends an empty parameter
 * map through OperationJson.inboxWithToken, and unboxJson parses what getJsonData returns into a
 * ThemeBean with Gson.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.home.ThemeBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: <获取所有主题><br>
 */
public class ThemeInterface extends WebInterfaceBase<ThemeBean> {

    public ThemeInterface() {
        mUrlC = "/api/index/theme";
    }

    @Override
    public String inboxJson(Object[] args) {  //创建inbox对象
        // No argument is read, so args may be empty or even null.
        Map<String,Object> map = new HashMap<>();
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ThemeBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll),ThemeBean.class);
    }
}
