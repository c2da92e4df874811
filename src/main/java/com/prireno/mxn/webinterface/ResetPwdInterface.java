/*
 * Sets a new password from the mobile number, the SMS code and the new password; the reply is
 * ignored, and 1 is returned.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//重新设置密码
public class ResetPwdInterface extends WebInterfaceBase<Integer> {

    public ResetPwdInterface() {
        mUrlC = "/api/login/resetPassword";
    }

    /*
    {
	"mobile", //手机号
	"smsCode", //验证码
	"newPassword" //新密码
	}
     */
    @Override
    public String inboxJson(Object[] values) {
        // values[2] is sent under the key newPassword, not password as in RegisterInterface.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", values[0]);
        map.put("smsCode", values[1]);
        map.put("newPassword", values[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        // Returns a constant, so the reply gives the caller no information.
        return 1;
    }
}
