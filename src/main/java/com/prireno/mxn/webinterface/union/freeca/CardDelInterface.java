/*
 * Deletes a card by sending cardId and merchantId to /api/toolcard/cardDel, then reads the reply
 * through OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union.freeca;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除卡券
 */

public class CardDelInterface extends WebInterfaceBase<Integer>{

    public CardDelInterface(){
        mUrlC = "/api/toolcard/cardDel";
    }

    @Override
    public String inboxJson(Object[] object) {
        // Index 0 must be the card id and index 1 the merchant id. Any extra elements are ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", object[0]);
        map.put("merchantId", object[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
