/*
 * Requests one page of live announcements for a merchant and parses the reply into a LivePage.
 * parms[0] is the page and parms[1] is the merchant id, the reverse of requests that put an id
 * first.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.page.LivePage;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播人搜索直播公告id
 */
public class AssisentLivePublicListInterface extends WebInterfaceBase<LivePage> {

    public AssisentLivePublicListInterface() {
        mUrlC = "/api/livepublic/livePublicList";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("page", parms[0]);
        tempMap.put("merchantId", parms[1]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public LivePage unboxJson(String result) {

        // unboxJsonObjectTemp receives only what getJsonData extracts, not the raw reply string.
        return OperationJson.unboxJsonObjectTemp(getJsonData(result), LivePage.class);
    }
}
