/*
 * Fetches a page of seckill promos from /api/toolpromo/promoList. Gson maps the string that
 * getJsonData takes from the reply onto SeckillBean.
 */
package com.prireno.mxn.webinterface.union.seckill;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.seckill.SeckillBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 秒杀列表
 */

public class SeckillListInterface extends WebInterfaceBase<SeckillBean> {

    public SeckillListInterface() {
        mUrlC = "/api/toolpromo/promoList";
    }

    @Override
    public String inboxJson(Object[] object) {
        // Uses the same argument layout as the card list: merchant id, then page, then user id.
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId", object[0]);
        map.put("page", object[1]);
        map.put("userId", object[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public SeckillBean unboxJson(String json) {
        // A new Gson is built on each call. Malformed JSON throws JsonSyntaxException, and a null
        // string gives null.
        return new Gson().fromJson(getJsonData(json), SeckillBean.class);
    }
}
