/*
 * Requests one hot item's details from /api/toolhot/hotInfo and parses the reply into a
 * HotInfoDetailsBean. The instance initializer sets the endpoint path before any call.
 */
package com.prireno.mxn.activity.shareholder.interfaces;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.activity.shareholder.bean.HotInfoDetailsBean;

import java.util.HashMap;
import java.util.Map;

public class HotInfoDetailsInterface extends WebInterfaceBase<HotInfoDetailsBean> {

    {
        mUrlC = "/api/toolhot/hotInfo";
    }

    /**
     * Only viewArrays[0], the hotId, is read; any further elements are ignored.
     */
    @Override
    public String inboxJson(Object[] viewArrays) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotId", viewArrays[0]);

        return OperationJson.inboxWithToken(params);
    }

    /**
     * Gson maps the output of getJsonData on the raw reply onto the bean; any key without a
     * matching field is dropped.
     */
    @Override
    public HotInfoDetailsBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json), HotInfoDetailsBean.class);
    }
}
