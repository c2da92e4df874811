/*
 * Deletes a store: the user id and store id are sent to the store delete endpoint, and the reply
 * is reduced to the Integer from isReturnSuccess.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除门店
 *
 */
public class DeleteStoreInterface extends WebInterfaceBase<Integer> {

    public DeleteStoreInterface() {
        mUrlC = "/api/store/storeDel";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // objects[0] becomes userId and objects[1] storeId; extra entries are ignored.
        Map<String, Object> body = new HashMap<>();
        body.put("userId",objects[0]);
        body.put("storeId", objects[1]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public Integer unboxJson(String result) {
        return OperationJson.isReturnSuccess(result);
    }
}
