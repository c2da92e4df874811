/*
 * Requests size options for a product within a merchant video from getSizeList. It parses the data
 * part into SpecificaData, a different type from GiftSizeInterface's SpecificationData.
 */
package com.prireno.mxn.webinterface.mall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.mall.SpecificaData;

import java.util.HashMap;
import java.util.Map;

public class MerchantVideoProductGetSizeListInterface extends WebInterfaceBase<SpecificaData> {

    public MerchantVideoProductGetSizeListInterface() {
        mUrlC = "/api/merchantvideoproduct/getSizeList";
    }

    /**
     * data[0] is productId and data[1] is videoId; unlike the gift calls, no lightUserId or userId
     * is sent.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();
        inboxMap.put("productId", data[0]);
        inboxMap.put("videoId", data[1]);
        return OperationJson.inboxWithToken(inboxMap);
    }

    @Override
    public SpecificaData unboxJson(String jsonStr) {
        return new Gson().fromJson(getJsonData(jsonStr), SpecificaData.class);
    }

}
