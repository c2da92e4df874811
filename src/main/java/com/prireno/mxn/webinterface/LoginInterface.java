/*
 * Logs in with a mobile number plus whichever of password and SMS code is non-null. inboxJson
 * builds the map, and unboxJson converts the reply's data into a UserBean with the Temp variant.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 登陆的接口
 */

public class LoginInterface extends WebInterfaceBase<UserBean> {

    public LoginInterface() {
        this.mUrlC = "/api/login/init";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", arg[0]);
        if (arg[1] != null) {
            map.put("password", arg[1]);
        }
        if (arg[2] != null) {
            map.put("smsCode", arg[2]);
        }
        map.put("type", arg[3]);
        // appType is fixed here and not taken from arg.
        map.put("appType", "mxn");
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UserBean unboxJson(String json) {
        return OperationJson.unboxJsonObjectTemp(getJsonData(json), UserBean.class);
    }
}
