/*
 * Posts to /api/toolhot/hotDel to delete one hot item for a merchant and reduces the reply to the
 * Integer from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.activity.shareholder.interfaces;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class ShareDelInterface extends WebInterfaceBase<Integer> {

    {
        mUrlC = "/api/toolhot/hotDel";
    }

    /**
     * Expects viewArrays as [hotId, merchantId]; both are required, since index 1 is always read.
     */
    @Override
    public String inboxJson(Object[] viewArrays) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotId", viewArrays[0]);
        params.put("merchantId", viewArrays[1]);
        return OperationJson.inboxWithToken(params);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
