/*
 * Deletes a promo by its id through /api/unionproduct/promoDel.
 */
package com.prireno.mxn.webinterface.union.promo;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除商品
 */

public class PromoDelInterface extends WebInterfaceBase<Integer>{
    public PromoDelInterface() {
        mUrlC = "/api/unionproduct/promoDel";
    }

    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        // Only object[0] is read, and it is sent as promoId.
        map.put("promoId", object[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        // The reply is not parsed, so any response string yields 1.
        return 1;
    }
}
