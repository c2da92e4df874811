/*
 * Requests one page of a merchant's hot list from /api/toolhot/hotList and parses it into a
 * HotBean holding the entries, count and total.
 */
package com.prireno.mxn.activity.shareholder.interfaces;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.activity.shareholder.bean.HotBean;

import java.util.HashMap;
import java.util.Map;

public class ShareHolderListInterface extends WebInterfaceBase<HotBean> {

    {
        mUrlC = "/api/toolhot/hotList";
    }

    /**
     * Expects the positional order [userId, merchantId, page]; an array with fewer than three
     * elements throws on the missing index.
     */
    @Override
    public String inboxJson(Object[] viewArrays) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", viewArrays[0]);
        params.put("merchantId", viewArrays[1]);
        params.put("page", viewArrays[2]);

        return OperationJson.inboxWithToken(params);
    }

    @Override
    public HotBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json), HotBean.class);
    }
}
