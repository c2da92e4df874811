/*
 * Requests one filtered page of a hot item's members from /api/toolhot/hotMemberList and parses it
 * into a HotMemberBean. Callers pass four positional values, and inboxJson turns them into named
 * request parameters.
 */
package com.prireno.mxn.activity.shareholder.interfaces;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.activity.shareholder.bean.HotMemberBean;

import java.util.HashMap;
import java.util.Map;

public class HotMemberListInterface extends WebInterfaceBase<HotMemberBean> {

    {
        mUrlC = "/api/toolhot/hotMemberList";
    }

    /**
     * Keys are bound by index, so the caller's array must be ordered exactly [hotId, page, type,
     * text]. Swapping page and type, for instance, sends each value under the other's key.
     */
    @Override
    public String inboxJson(Object[] viewArrays) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotId", viewArrays[0]);
        params.put("page", viewArrays[1]);
        params.put("type", viewArrays[2]);
        params.put("text", viewArrays[3]);

        return OperationJson.inboxWithToken(params);
    }

    @Override
    public HotMemberBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json), HotMemberBean.class);
    }
}
