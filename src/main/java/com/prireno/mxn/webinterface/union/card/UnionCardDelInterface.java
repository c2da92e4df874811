/*
 * Wraps the card delete call: inboxJson sends only the card id through
 * OperationJson.inboxWithToken, and unboxJson returns OperationJson.isReturnSuccess on the whole
 * reply.
 */
package com.prireno.mxn.webinterface.union.card;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除卡项
 */
public class UnionCardDelInterface extends WebInterfaceBase<Integer> {

    public UnionCardDelInterface() {
        mUrlC = "/api/unionproduct/cardDel";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        map.put("cardId", arg[0]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        // The whole reply string is passed here, not the result of getJsonData.
        return OperationJson.isReturnSuccess(json);
    }
}
