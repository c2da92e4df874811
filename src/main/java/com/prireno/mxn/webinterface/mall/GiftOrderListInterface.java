/*
 * Fetches a page of gift orders filtered by a state value from orderList. Gson parses the data
 * part of the reply into GiftOrderPageInfo.
 */
package com.prireno.mxn.webinterface.mall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.mall.GiftOrderPageInfo;

import java.util.HashMap;
import java.util.Map;

public class GiftOrderListInterface extends WebInterfaceBase<GiftOrderPageInfo> {

    public GiftOrderListInterface() {
        mUrlC = "/api/gift/orderList";
    }

    /**
     * data[1] goes out as "state", where the other gift calls send orderId; data[3] is the page.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();
        // data[0] is lightUserId and data[2] is userId, the same positions these two fields have
        // in the other gift order calls.
        inboxMap.put("lightUserId", data[0]);
        inboxMap.put("state", data[1]);
        inboxMap.put("userId", data[2]);
        inboxMap.put("page", data[3]);

        return OperationJson.inboxWithToken(inboxMap);
    }

    /**
     * If getJsonData returns null, Gson's fromJson returns null instead of a page object.
     */
    @Override
    public GiftOrderPageInfo unboxJson(String jsonStr) {
        return new Gson().fromJson(getJsonData(jsonStr), GiftOrderPageInfo.class);
    }

}
