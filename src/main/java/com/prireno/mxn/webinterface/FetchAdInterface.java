/*
 * Requests the advert list from the path stored in mUrlC and converts the data part of the reply,
 * as picked out by getJsonData, into a List of AdData.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.ad.AdData;

import java.util.List;

/**
 * 获取广告接口
 *
 */

public class FetchAdInterface extends WebInterfaceBase<List<AdData>>{


    public FetchAdInterface() {
        this.mUrlC = "/api/system/advert";
    }

    @Override
    public List<AdData> unboxJson(String json) {
        return OperationJson.unboxJsonObjectArrayList(getJsonData(json), AdData.class);
    }

    @Override
    public String inboxJson(Object[] arg) {
        return null;
    }


}
