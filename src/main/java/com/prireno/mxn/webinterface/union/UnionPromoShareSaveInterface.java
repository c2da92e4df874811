/*
 * Wraps the promo share save call: inboxJson keys an activity id, title, title image and
 * description into a map for OperationJson.inboxWithToken, and unboxJson returns
 * OperationJson.isReturnSuccess on the whole reply.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/***
 * 活动分享保存
 */
public class UnionPromoShareSaveInterface extends WebInterfaceBase<Integer> {

    public UnionPromoShareSaveInterface() {
        mUrlC = "/api/unionproduct/promoShareSet";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        // These keys carry a promo prefix, unlike the plain title keys of the other save calls.
        map.put("activityId", arg[0]);
        map.put("promoTitle", arg[1]);
        map.put("promoTitleImg", arg[2]);
        map.put("promoDescribe", arg[3]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
