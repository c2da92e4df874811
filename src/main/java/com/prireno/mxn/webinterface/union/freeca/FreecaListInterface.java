/*
 * Fetches one page of cards for a merchant from /api/toolcard/cardList. Gson maps the string that
 * getJsonData takes from the reply onto UnionFreecaBean.
 */
package com.prireno.mxn.webinterface.union.freeca;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.freeca.UnionFreecaBean;

import java.util.HashMap;
import java.util.Map;

public class FreecaListInterface extends WebInterfaceBase<UnionFreecaBean> {
    public FreecaListInterface(){
        mUrlC = "/api/toolcard/cardList";
    }

    @Override
    public String inboxJson(Object[] object) {
        // The argument order is merchant id, then page, then user id, so the array needs at least
        // three elements.
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId", object[0]);
        map.put("page", object[1]);
        map.put("userId", object[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionFreecaBean unboxJson(String json) {
        // A new Gson is built on each call. Malformed JSON makes fromJson throw
        // JsonSyntaxException, and a null string gives null.
        return new Gson().fromJson(getJsonData(json), UnionFreecaBean.class);
    }
}
