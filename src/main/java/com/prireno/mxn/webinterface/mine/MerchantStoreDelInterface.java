/*
 * Removes a store from a merchant for an activity by sending merchantId, storeId and activityId to
 * the union delete endpoint; the reply is reduced to the Integer from isReturnSuccess.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 商户删除门店
 *
 */
public class MerchantStoreDelInterface extends WebInterfaceBase<Integer>{

    public MerchantStoreDelInterface() {
        mUrlC = "/api/union/merchantStoreDel";
    }


    @Override
    public String inboxJson(Object[] objects) {
        // Positional: objects[0] merchantId, objects[1] storeId, objects[2] activityId; fewer than
        // three entries throws ArrayIndexOutOfBoundsException.
        Map<String, Object> body = new HashMap<>();

        body.put("merchantId",objects[0]);
        body.put("storeId",objects[1]);
        body.put("activityId",objects[2]);

        return OperationJson.inboxWithToken(body);
    }

    @Override
    public Integer unboxJson(String result) {
        return OperationJson.isReturnSuccess(result);
    }
}
