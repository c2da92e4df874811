/*
 * Asks for the adverts of one live room and turns the reply into a List of AdvertisementBean.
 * inboxJson sends the live id alone. unboxJson hands the data part extracted by getJsonData to
 * OperationJson.unboxJsonObjectList together with the element class.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.AdvertisementBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间广告列表
 */

public class AdvertListInterface extends WebInterfaceBase<List<AdvertisementBean>> {
    public AdvertListInterface() {
        mUrlC = "/api/liveaide/advertList";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String, Object> tempMap = new HashMap<>();
        //直播Id
        tempMap.put("liveId", parms[0]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public List<AdvertisementBean> unboxJson(String result) {
        // The element class is passed explicitly because the List's generic type is erased at run
        // time.
        return OperationJson.unboxJsonObjectList(getJsonData(result), AdvertisementBean.class);
    }
}
