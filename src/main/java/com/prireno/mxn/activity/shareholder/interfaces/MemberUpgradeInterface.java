/*
 * Posts to /api/toolhot/memberUpgrade for a single relation and reduces the reply to
 * OperationJson.isReturnSuccess's Integer result.
 */
package com.prireno.mxn.activity.shareholder.interfaces;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class MemberUpgradeInterface extends WebInterfaceBase<Integer> {

    {
        mUrlC = "/api/toolhot/memberUpgrade";
    }

    /**
     * viewArrays[0] must hold the relationId; any other elements are ignored.
     */
    @Override
    public String inboxJson(Object[] viewArrays) {
        Map<String, Object> params = new HashMap<>();
        params.put("relationId", viewArrays[0]);

        return OperationJson.inboxWithToken(params);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
