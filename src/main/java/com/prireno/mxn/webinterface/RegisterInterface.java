/*
 * Registers an account from a mobile number, an SMS code and a password, and returns the user in
 * the data part of the reply as a UserBean.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

//注册
public class RegisterInterface extends WebInterfaceBase<UserBean> {

    public RegisterInterface() {
        mUrlC = "/api/register/init";
    }

    @Override
    public String inboxJson(Object[] values) {
        // The order of values is mobile, smsCode, password; swapping entries sends each value
        // under the wrong key.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", values[0]);
        map.put("smsCode", values[1]);
        map.put("password", values[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UserBean unboxJson(String jsonString) {
        // Converts through OperationJson.unboxJsonObject, applied to the text that getJsonData
        // returns.
        return OperationJson.unboxJsonObject(getJsonData(jsonString), UserBean.class);
    }
}
