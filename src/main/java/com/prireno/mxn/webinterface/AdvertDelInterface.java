/*
 * Puts one advert id under liveAdvertId for the advertDel path. The reply is not parsed, and
 * unboxJson yields 1.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播间删除广告
 */

public class AdvertDelInterface extends WebInterfaceBase<Integer> {
    public AdvertDelInterface() {
        mUrlC = "/api/liveaide/advertDel";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String, Object> tempMap = new HashMap<>();
        // Only the first argument is used. A call with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        tempMap.put("liveAdvertId", parms[0]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public Integer unboxJson(String result) {
        return 1;
    }
}
