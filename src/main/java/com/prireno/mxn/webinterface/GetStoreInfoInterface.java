/*
 * Fetches a store's info by id. arg[0] is sent as storeId, and the data part of the reply is
 * converted into a Store.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.my.Store;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 获取店铺信息
 */

public class GetStoreInfoInterface extends WebInterfaceBase<Store> {

    public GetStoreInfoInterface() {
        this.mUrlC = "/api/store/storeInfo";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", arg[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Store unboxJson(String json) {
        return OperationJson.unboxJsonObject(getJsonData(json), Store.class);
    }


}
