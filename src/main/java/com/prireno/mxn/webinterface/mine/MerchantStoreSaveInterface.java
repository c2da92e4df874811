/*
 * Adds stores to a merchant for an activity, sending storeIds in one request, and parses the
 * "data" array of the reply into a List of Store.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.my.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商户增加门店
 *
 */
public class MerchantStoreSaveInterface extends WebInterfaceBase<List<Store>>{

    public MerchantStoreSaveInterface() {
        mUrlC = "/api/union/merchantStoreSave";
    }


    @Override
    public String inboxJson(Object[] objects) {
        Map<String, Object> body = new HashMap<>();

        body.put("merchantId",objects[0]);
        // objects[1] is put as passed under storeIds, with no conversion here, so its form is
        // whatever the caller supplies.
        body.put("storeIds",objects[1]);
        body.put("activityId",objects[2]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public List<Store> unboxJson(String result) {
        // The array is read from the "data" key with unboxJsonArray rather than getJsonData, the
        // same path StoreListInterface uses.
        return OperationJson.unboxJsonObjectList(OperationJson.unboxJsonArray(result, "data"),Store.class);
    }
}
