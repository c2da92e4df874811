/*
 * Wraps the union order list call: inboxJson keys five positional arguments (activity id, page,
 * type, merchant id, txt) into a map for OperationJson.inboxWithToken, and unboxJson maps the data
 * part of the reply onto a UnionOrderEntity with Gson.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.UnionOrderEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 联盟后台订单列表
 */
public class UnionOrderListInterface extends WebInterfaceBase<UnionOrderEntity> {

    public UnionOrderListInterface() {
        mUrlC = "/api/unionorder/orderList";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        // An array shorter than five throws ArrayIndexOutOfBoundsException before any request
        // string is built.
        map.put("activityId", arg[0]);
        map.put("page", arg[1]);
        map.put("type", arg[2]);
        map.put("merchantId", arg[3]);
        map.put("txt", arg[4]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionOrderEntity unboxJson(String json) {

        Gson gson = new Gson();

        return gson.fromJson(getJsonData(json), UnionOrderEntity.class);
    }

}
