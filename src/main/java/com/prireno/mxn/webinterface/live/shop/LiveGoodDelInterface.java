/*
 * Sends a user id, a live id and a product id to productDel. It reports the outcome as the Integer
 * from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.live.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class LiveGoodDelInterface extends WebInterfaceBase<Integer> {

    public LiveGoodDelInterface() {
        mUrlC = "/api/liveset/productDel";

    }

    /**
     * The order here starts with userId: data[0] is userId, data[1] is liveId and data[2] is
     * productId.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();

        inboxMap.put("userId", data[0]);
        inboxMap.put("liveId", data[1]);
        inboxMap.put("productId", data[2]);

        return OperationJson.inboxWithToken(inboxMap);
    }


    @Override
    public Integer unboxJson(String jsonStr) {
        return OperationJson.isReturnSuccess(jsonStr);
    }


}
