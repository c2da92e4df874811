/*
 * Logs in with a mobile number. inboxJson maps code, mobile, smsCode and password from four
 * positional arguments. unboxJson turns the data part of the reply into a UserBean through
 * OperationJson.unboxJsonObjectTemp. The constructor fixes the path in mUrlC.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过手机号快速登录
 */

public class AppFastLoginInterface extends WebInterfaceBase<UserBean> {
    public AppFastLoginInterface() {
        mUrlC = "/api/login/fastLogin";
    }

    @Override
    public String inboxJson(Object... parms) {
        // All four keys are always written. A caller with no password must still pass a fourth
        // argument, such as null, to avoid ArrayIndexOutOfBoundsException.
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("code", parms[0]);
        tempMap.put("mobile", parms[1]);
        tempMap.put("smsCode", parms[2]);
        tempMap.put("password", parms[3]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public UserBean unboxJson(String result) {

        return OperationJson.unboxJsonObjectTemp(getJsonData(result), UserBean.class);
    }
}
