/*
 * Requests one relation member's details from /api/toolhot/relationMemberInfo and parses the
 * payload into a RelationMemberInfoBean.
 */
package com.prireno.mxn.activity.shareholder.interfaces;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.activity.shareholder.bean.RelationMemberInfoBean;

import java.util.HashMap;
import java.util.Map;

public class RelationMemberInfoInterface extends WebInterfaceBase<RelationMemberInfoBean> {

    {
        mUrlC = "/api/toolhot/relationMemberInfo";
    }

    /**
     * Only the relationId at viewArrays[0] is sent.
     */
    @Override
    public String inboxJson(Object[] viewArrays) {
        Map<String, Object> params = new HashMap<>();
        params.put("relationId", viewArrays[0]);

        return OperationJson.inboxWithToken(params);
    }

    /**
     * Gson fills only the fields whose names match keys in the getJsonData output; any other field
     * stays null.
     */
    @Override
    public RelationMemberInfoBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json), RelationMemberInfoBean.class);
    }
}
