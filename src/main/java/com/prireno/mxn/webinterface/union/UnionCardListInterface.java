/*
 * Wraps the union card list call: inboxJson keys an activity id and a merchant id into a map for
 * OperationJson.inboxWithToken, and unboxJson maps the data part of the reply onto a UnionCardBean
 * with Gson.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.shop.UnionCardBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 联盟卡项列表
 */
public class UnionCardListInterface extends WebInterfaceBase<UnionCardBean> {

    public UnionCardListInterface() {
        mUrlC = "/api/unionproduct/cardList";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        // The activity id comes first and the merchant id second, the reverse of
        // UnionActivityMerchantListInterface.
        map.put("activityId", arg[0]);
        map.put("merchantId", arg[1]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionCardBean unboxJson(String json) {

        Gson gson = new Gson();

        return gson.fromJson(getJsonData(json), UnionCardBean.class);
    }
}
