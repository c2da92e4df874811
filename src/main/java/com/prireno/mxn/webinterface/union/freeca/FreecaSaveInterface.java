/*
 * Sends a card's fields to /api/toolcard/cardSave by copying a 22-element positional argument
 * array into named request fields. The reply is read with OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union.freeca;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增/修改卡券
 */

public class FreecaSaveInterface extends WebInterfaceBase<Integer>{

    public FreecaSaveInterface(){
        mUrlC = "/api/toolcard/cardSave";
    }

    @Override
    public String inboxJson(Object[] object) {
        // Each key takes the element at a fixed index, from cardId at 0 to musicId at 21, so
        // callers must supply all 22 values in this order. For example, originalPrice is
        // object[19], after storeIds at 18, not beside retailPrice at 4.
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", object[0]);
        map.put("merchantId", object[1]);
        map.put("title", object[2]);
        map.put("titleImg", object[3]);
        map.put("retailPrice", object[4]);
        map.put("isShare", object[5]);
        map.put("sharePrice", object[6]);
        map.put("isLimit", object[7]);
        map.put("limitNumber", object[8]);
        map.put("isLimitBuy", object[9]);
        map.put("limitBuyNumber", object[10]);
        map.put("remark", object[11]);
        map.put("startTime", object[12]);
        map.put("endTime", object[13]);
        map.put("getStartTime", object[14]);
        map.put("getEndTime", object[15]);
        map.put("content", object[16]);
        // sizeIds and storeIds go into the map as given, with no joining or conversion here.
        map.put("sizeIds", object[17]);
        map.put("storeIds", object[18]);
        map.put("originalPrice", object[19]);
        map.put("isContact", object[20]);
        map.put("musicId", object[21]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
