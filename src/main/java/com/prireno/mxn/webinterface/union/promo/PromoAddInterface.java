/*
 * Adds products by size to an activity via /api/unionproduct/promoAdd, sending activityId and
 * sizeIds and reading the reply with OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union.promo;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 按规格添加联盟商品
 *
 */

public class PromoAddInterface extends WebInterfaceBase<Integer>{
    public PromoAddInterface(){
        mUrlC = "/api/unionproduct/promoAdd";
    }

    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        // Index 0 is the activity id and index 1 the size ids. Order matters because each key is
        // bound by position.
        map.put("activityId", object[0]);
        map.put("sizeIds", object[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
