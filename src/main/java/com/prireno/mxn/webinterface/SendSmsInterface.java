/*
 * Asks the server to send a verification code to a mobile number, and returns 1 without reading
 * the reply.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//发送验证码
public class SendSmsInterface extends WebInterfaceBase<Integer> {

    public SendSmsInterface() {
        mUrlC = "/api/system/sms";
    }

    /*
    {
	"mobile", //手机号码
	“type":1 //1=注册短信，2=修改密码短信
	}
     */
    @Override
    public String inboxJson(Object[] values) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", values[0]);
        // type is always the string "1" here, so values only needs to carry the mobile number, at
        // index 0.
        map.put("type", "1");
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        return 1;
    }
}
