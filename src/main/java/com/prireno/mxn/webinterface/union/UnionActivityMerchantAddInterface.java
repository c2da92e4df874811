/*
 * Adds one or more union merchants to an activity. inboxJson maps objects[0] to activityId and
 * objects[1] to unionMerchantIds for OperationJson.inboxWithToken, and unboxJson returns
 * OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：活动加入商家
 */
public class UnionActivityMerchantAddInterface extends WebInterfaceBase<Integer> {

    public UnionActivityMerchantAddInterface() {
        this.mUrlC = "/api/union/activityMerchantAdd";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Several merchants go as one joined string, e.g. "4,9,12", which the caller builds.
        Map<String, Object> map = new HashMap<>();
        /*活动id*/
        map.put("activityId", objects[0]);
        /*联盟商家id 如果多商家，逗号隔开*/
        map.put("unionMerchantIds", objects[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
