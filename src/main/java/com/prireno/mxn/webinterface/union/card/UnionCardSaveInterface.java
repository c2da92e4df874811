/*
 * Wraps the card save call: inboxJson keys twenty positional arguments into a map for
 * OperationJson.inboxWithToken, and unboxJson returns the Integer from
 * OperationJson.isReturnSuccess on the whole reply.
 */
package com.prireno.mxn.webinterface.union.card;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 新添加、编辑卡项
 */
public class UnionCardSaveInterface extends WebInterfaceBase<Integer> {
    public UnionCardSaveInterface() {
        mUrlC = "/api/unionproduct/cardSave";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        // Indexes 0 to 19 must all exist, with the ids first (card, union, activity, merchant),
        // then display fields, prices, limits, times, content and size ids.
        map.put("cardId", arg[0]);
        map.put("unionId", arg[1]);
        map.put("activityId", arg[2]);
        map.put("merchantId", arg[3]);
        map.put("title", arg[4]);
        map.put("titleImg", arg[5]);
        map.put("retailPrice", arg[6]);
        map.put("commissionPrice", arg[7]);
        map.put("sharePrice", arg[8]);
        map.put("isLimit", arg[9]);
        map.put("limitNumber", arg[10]);
        map.put("isLimitTime", arg[11]);
        map.put("limitTime", arg[12]);
        map.put("remark", arg[13]);
        map.put("startTime", arg[14]);
        map.put("endTime", arg[15]);
        map.put("content", arg[16]);
        map.put("sizeIds", arg[17]);
        // The buy-limit pair sits at the end after sizeIds, not beside the other limit fields at
        // indexes 9 to 12.
        map.put("isLimitBuy", arg[18]);
        map.put("limitBuyNumber", arg[19]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
