/*
 * Posts a relation member's edited name and mobile to /api/toolhot/relationMemberEdit and reduces
 * the reply to the Integer from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.activity.shareholder.interfaces;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class relationMemberEditInterface extends WebInterfaceBase<Integer> {

    {
        mUrlC = "/api/toolhot/relationMemberEdit";
    }

    /**
     * Expects [relationId, memberName, memberMobile] in that order; each value is sent under the
     * key at its index.
     */
    @Override
    public String inboxJson(Object[] viewArrays) {
        Map<String, Object> params = new HashMap<>();
        params.put("relationId", viewArrays[0]);
        params.put("memberName", viewArrays[1]);
        params.put("memberMobile", viewArrays[2]);
        return OperationJson.inboxWithToken(params);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
