/*
 * Requests a hot item's statistics from /api/toolhot/statistics and parses the reply into a
 * HotStatisticsBean, which the caller receives as the result.
 */
package com.prireno.mxn.activity.shareholder.interfaces;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.activity.shareholder.bean.HotStatisticsBean;

import java.util.HashMap;
import java.util.Map;

public class HotStatisticsInterface extends WebInterfaceBase<HotStatisticsBean> {

    {
        mUrlC = "/api/toolhot/statistics";
    }

    /**
     * Only viewArrays[0], the hotId, goes into the request; OperationJson.inboxWithToken builds
     * the body from the map.
     */
    @Override
    public String inboxJson(Object[] viewArrays) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotId", viewArrays[0]);

        return OperationJson.inboxWithToken(params);
    }

    @Override
    public HotStatisticsBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json), HotStatisticsBean.class);
    }
}
