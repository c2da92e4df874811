/*
 * Posts to /api/toolhot/closeMember to set a relation's close flag. The reply is reduced to the
 * Integer that OperationJson.isReturnSuccess returns.
 */
package com.prireno.mxn.activity.shareholder.interfaces;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class CloseMemberInterface extends WebInterfaceBase<Integer> {

    {
        mUrlC = "/api/toolhot/closeMember";
    }

    /**
     * Expects viewArrays as [relationId, isClose]. An array shorter than two elements throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public String inboxJson(Object[] viewArrays) {
        Map<String, Object> params = new HashMap<>();
        params.put("relationId", viewArrays[0]);
        params.put("isClose", viewArrays[1]);

        return OperationJson.inboxWithToken(params);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
