/*
 * Wraps the union merchant list call: inboxJson keys a union id, a page value and a merchant ids
 * value into a map for OperationJson.inboxWithToken, and unboxJson maps the data part of the reply
 * onto a UnionMerchantBean with Gson.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.UnionMerchantBean;

import java.util.HashMap;
import java.util.Map;

/***
 * 联盟商家列表
 */
public class UnionMerchantListInterface extends WebInterfaceBase<UnionMerchantBean> {

    public UnionMerchantListInterface() {
        mUrlC = "/api/union/merchantList";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        // All three arguments are required in this order, and a null entry is stored in the
        // HashMap as a null value.
        map.put("unionId", arg[0]);
        map.put("page", arg[1]);
        map.put("unionMerchantIds", arg[2]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionMerchantBean unboxJson(String json) {

        Gson gson = new Gson();
        return gson.fromJson(getJsonData(json), UnionMerchantBean.class);
    }
}
