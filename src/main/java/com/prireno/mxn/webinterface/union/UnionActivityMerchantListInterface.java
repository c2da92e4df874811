/*
 * Wraps the activity merchant list call: inboxJson keys two positional arguments into a map for
 * OperationJson.inboxWithToken, and unboxJson maps the data part of the reply onto a
 * UnionActivityMerchantBean with Gson.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.UnionActivityMerchantBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动商铺列表
 */
public class UnionActivityMerchantListInterface extends WebInterfaceBase<UnionActivityMerchantBean> {

    public UnionActivityMerchantListInterface() {
        mUrlC = "/api/union/activityMerchantList";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        // Index 0 must be the merchant id and index 1 the activity id; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        map.put("merchantId", arg[0]);
        map.put("activityId", arg[1]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionActivityMerchantBean unboxJson(String json) {

        Gson gson = new Gson();
        return gson.fromJson(getJsonData(json), UnionActivityMerchantBean.class);
    }

}
