/*
 * Sends userId, code and appType for the appLogin path and reads the data part of the reply into a
 * UserBean. It uses the same result type and helper as the fast-login request.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信登陆
 */

public class AppLoginInterface extends WebInterfaceBase<UserBean> {


    public AppLoginInterface() {
        mUrlC = "/api/login/appLogin";
    }

    @Override
    public String inboxJson(Object... parms) {

        // Three arguments are needed: userId first, code second, appType third. Each lands under
        // its own key, so swapping two at the call site quietly swaps their values.
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("userId", parms[0]);
        tempMap.put("code", parms[1]);
        tempMap.put("appType", parms[2]);
        return OperationJson.inboxWithToken(tempMap);


    }

    @Override
    public UserBean unboxJson(String result) {
        return OperationJson.unboxJsonObjectTemp(getJsonData(result), UserBean.class);
    }
}
