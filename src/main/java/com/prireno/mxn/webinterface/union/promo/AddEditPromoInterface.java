/*
 * Posts a whole promo object to /api/unionproduct/promoEdit instead of a key map.
 */
package com.prireno.mxn.webinterface.union.promo;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

/**
 * 新增/修改商品
 *
 */

public class AddEditPromoInterface extends WebInterfaceBase<Integer> {
    public AddEditPromoInterface() {
        mUrlC = "/api/unionproduct/promoEdit";
    }

    @Override
    public String inboxJson(Object[] object) {
        // Only object[0] is used, and it is passed unchanged to
        // OperationJson.inboxBeanTempWithToken.
        return OperationJson.inboxBeanTempWithToken(object[0]);
    }

    @Override
    public Integer unboxJson(String json) {
        // Returns 1 without reading the reply.
        return 1;
    }
}
