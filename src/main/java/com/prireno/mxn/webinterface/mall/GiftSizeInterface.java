/*
 * Requests size options for a gift product from giftSize and parses the data part of the reply
 * into SpecificationData with Gson.
 */
package com.prireno.mxn.webinterface.mall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.mall.SpecificationData;

import java.util.HashMap;
import java.util.Map;

public class GiftSizeInterface extends WebInterfaceBase<SpecificationData> {

    public GiftSizeInterface() {
        mUrlC = "/api/gift/giftSize";
    }

    /**
     * Four fields go out: data[0] is lightUserId, data[1] giftId, data[2] productId and data[3]
     * userId. userId sits at index 3 here, not at index 2 as in the order calls.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();
        inboxMap.put("lightUserId", data[0]);
        inboxMap.put("giftId", data[1]);
        inboxMap.put("productId", data[2]);
        inboxMap.put("userId", data[3]);
        return OperationJson.inboxWithToken(inboxMap);
    }

    @Override
    public SpecificationData unboxJson(String jsonStr) {
        return new Gson().fromJson(getJsonData(jsonStr), SpecificationData.class);
    }

}
