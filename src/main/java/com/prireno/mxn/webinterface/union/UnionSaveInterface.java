/*
 * Wraps the union save call: inboxJson keys seven positional arguments into a map for
 * OperationJson.inboxWithToken, and unboxJson returns the Integer from
 * OperationJson.isReturnSuccess applied to the whole reply.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/***
 * 联盟新增编辑
 */
public class UnionSaveInterface extends WebInterfaceBase<Integer> {

    public UnionSaveInterface() {
        mUrlC = "/api/union/unionSet";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        map.put("merchantId", arg[0]);
        map.put("title", arg[1]);
        map.put("titleImg", arg[2]);
        map.put("annualFee", arg[3]);
        map.put("timeFee", arg[4]);
        map.put("describe", arg[5]);
        // The union id comes last here at index 6, whereas UnionActivitySaveInterface takes it at
        // index 0.
        map.put("unionId", arg[6]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
