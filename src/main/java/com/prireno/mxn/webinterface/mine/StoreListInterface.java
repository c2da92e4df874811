/*
 * Lists a merchant's stores by sending merchantId and reading the "data" array of the reply into a
 * List of Store.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.my.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店列表
 *
 */
public class StoreListInterface extends WebInterfaceBase<List<Store>> {

    public StoreListInterface() {
        mUrlC = "/api/store/storeList";
    }

    @Override
    public String inboxJson(Object[] objects) {
        Map<String, Object> body = new HashMap<>();
        // Only objects[0] is used, sent as merchantId.
        body.put("merchantId",objects[0]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public List<Store> unboxJson(String result) {
        // The "data" array is taken with unboxJsonArray, and each element is converted to a Store
        // by unboxJsonObjectList.
        return OperationJson.unboxJsonObjectList(OperationJson.unboxJsonArray(result, "data"), Store.class);
    }
}
