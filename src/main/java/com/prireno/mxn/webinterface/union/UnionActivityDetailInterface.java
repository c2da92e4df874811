/*
 * Loads one activity's detail for a merchant. inboxJson maps union, activity and merchant ids from
 * three positional arguments for OperationJson.inboxWithToken, and unboxJson parses the reply data
 * into a UnionActivityDetailBean with Gson.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.UnionActivityDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：活动详情
 */
public class UnionActivityDetailInterface extends WebInterfaceBase<UnionActivityDetailBean> {

    public UnionActivityDetailInterface() {
        this.mUrlC = "/api/union/activityDetail";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Argument order is {unionId, activityId, merchantId}, e.g. {3, 8, 21}.
        Map<String, Object> map = new HashMap<>();
        /*联盟id*/
        map.put("unionId", objects[0]);
        /*活动id*/
        map.put("activityId", objects[1]);
        /*商家Id*/
        map.put("merchantId", objects[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionActivityDetailBean unboxJson(String s) {
        Gson gson = new Gson();
        // Malformed data surfaces as a JsonSyntaxException from Gson.
        return gson.fromJson(this.getJsonData(s), UnionActivityDetailBean.class);
    }
}
