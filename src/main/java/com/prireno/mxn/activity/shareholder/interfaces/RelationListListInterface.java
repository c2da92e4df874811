/*
 * Requests one page of /api/toolhot/relationList for a relation. It reuses HotMemberBean as the
 * parsed result, so both member lists share one entry shape.
 */
package com.prireno.mxn.activity.shareholder.interfaces;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.activity.shareholder.bean.HotMemberBean;

import java.util.HashMap;
import java.util.Map;

public class RelationListListInterface extends WebInterfaceBase<HotMemberBean> {

    {
        mUrlC = "/api/toolhot/relationList";
    }

    /**
     * Expects [relationId, page] in that order; a single-element array throws on index 1.
     */
    @Override
    public String inboxJson(Object[] viewArrays) {
        Map<String, Object> params = new HashMap<>();
        params.put("relationId", viewArrays[0]);
        params.put("page", viewArrays[1]);

        return OperationJson.inboxWithToken(params);
    }

    @Override
    public HotMemberBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json), HotMemberBean.class);
    }
}
