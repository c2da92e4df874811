/*
 * Sends a product check to /api/unionproduct/productCheck. inboxJson copies a six-element argument
 * array into a keyed map for OperationJson.inboxWithToken, and unboxJson passes the reply to
 * OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union.check;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class ProductCheckInterface extends WebInterfaceBase<Integer> {
    public ProductCheckInterface() {
        mUrlC = "/api/unionproduct/productCheck";
    }

    @Override
    public String inboxJson(Object[] object) {
        // Keys are bound by position, so callers must pass at least six elements in exactly this
        // order. A shorter array throws ArrayIndexOutOfBoundsException.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", object[0]);
        map.put("activityId", object[1]);
        map.put("type", object[2]);
        map.put("cardId", object[3]);
        map.put("bagId", object[4]);
        map.put("promoId", object[5]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
