/*
 * Removes one size entry of a promo through /api/unionproduct/promoSizeDel, keyed by promoSizeId.
 */
package com.prireno.mxn.webinterface.union.promo;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除商品规格
 *
 */

public class PromoSizeDelInterface extends WebInterfaceBase<Integer>{
    public PromoSizeDelInterface(){
        mUrlC = "/api/unionproduct/promoSizeDel";
    }
    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        // Needs at least one element, and index 0 is the size entry id.
        map.put("promoSizeId", object[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        // Returns 1 for any reply without inspecting it.
        return 1;
    }
}
