/*
 * Wraps the product share list call for one user: inboxJson keys a user id and an activity id into
 * a map for OperationJson.inboxWithToken, and unboxJson maps the data part of the reply onto a
 * UnionShareBean with Gson.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.UnionShareBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 某用户所能分享的联盟商品
 */
public class UnionShareListInterface extends WebInterfaceBase<UnionShareBean> {

    public UnionShareListInterface() {
        mUrlC = "/api/unionproduct/productShare";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        // Index 0 is a user id, not a merchant id as in most sibling calls.
        map.put("userId", arg[0]);
        map.put("activityId", arg[1]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionShareBean unboxJson(String json) {

        Gson gson = new Gson();

        return gson.fromJson(getJsonData(json), UnionShareBean.class);
    }

}
