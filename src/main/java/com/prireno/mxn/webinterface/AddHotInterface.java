/*
 * Puts a live id under liveId and passes it through OperationJson.inboxWithToken for the brush
 * path. unboxJson does not read the reply and yields 1.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加热度
 */

public class AddHotInterface extends WebInterfaceBase<Integer> {
    public AddHotInterface() {
        mUrlC = "/api/liveaide/brush";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String, Object> tempMap = new HashMap<>();
        // parms[0] may be any object. The HashMap stores it as given, including null.
        tempMap.put("liveId", parms[0]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public Integer unboxJson(String result) {
        return 1;
    }
}
