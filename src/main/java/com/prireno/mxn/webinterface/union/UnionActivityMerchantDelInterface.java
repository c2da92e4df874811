/*
 * Removes a merchant from an activity. inboxJson sends objects[0] as activityMerchantId through
 * OperationJson.inboxWithToken, and unboxJson returns OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：活动移除商家
 */
public class UnionActivityMerchantDelInterface extends WebInterfaceBase<Integer> {

    public UnionActivityMerchantDelInterface() {
        this.mUrlC = "/api/union/activityMerchantDel";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // The key is activityMerchantId, a single id, whereas adding sends a comma-joined
        // unionMerchantIds list.
        Map<String, Object> map = new HashMap<>();
        /*	活动商家id*/
        map.put("activityMerchantId", objects[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
