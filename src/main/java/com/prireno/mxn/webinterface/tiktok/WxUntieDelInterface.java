/*
 * Sends user id and merchant id to the wxUntie endpoint. unboxJson returns the Integer that
 * OperationJson.isReturnSuccess reports for the raw response rather than a parsed bean.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class WxUntieDelInterface extends WebInterfaceBase<Integer> {

    public WxUntieDelInterface() {
        mUrlC = "/api/login/wxUntie";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Two elements are required; a shorter args array throws ArrayIndexOutOfBoundsException.
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        return OperationJson.inboxWithToken(map);
    }



    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }

}
