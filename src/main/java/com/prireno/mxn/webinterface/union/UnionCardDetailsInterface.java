/*
 * Wraps the card details call: inboxJson sends only a card id through
 * OperationJson.inboxWithToken, and unboxJson maps the data part of the reply onto a
 * UnionCardListBean with Gson.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.shop.UnionCardListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 联盟卡项——详情
 */
public class UnionCardDetailsInterface extends WebInterfaceBase<UnionCardListBean> {

    public UnionCardDetailsInterface() {
        mUrlC = "/api/unionproduct/cardDetails";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        map.put("cardId", arg[0]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionCardListBean unboxJson(String json) {

        // Gson ignores data fields that match no bean field, and bean fields absent from the data
        // keep their defaults.
        Gson gson = new Gson();

        return gson.fromJson(getJsonData(json), UnionCardListBean.class);
    }
}
