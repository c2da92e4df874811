/*
 * Wraps the union activity save call: inboxJson keys nine positional arguments into a map for
 * OperationJson.inboxWithToken, and unboxJson returns the Integer that
 * OperationJson.isReturnSuccess reads from the whole reply, without getJsonData.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/***
 * 联盟活动新增编辑
 */
public class UnionActivitySaveInterface extends WebInterfaceBase<Integer> {

    public UnionActivitySaveInterface() {
        mUrlC = "/api/union/activitySave";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        // Arguments run from index 0 (union id) to index 8 (music id), so callers must keep this
        // order, and an array shorter than nine throws.
        map.put("unionId", arg[0]);
        map.put("activityId", arg[1]);
        map.put("title", arg[2]);
        map.put("titleImg", arg[3]);
        map.put("startTime", arg[4]);
        map.put("endTime", arg[5]);
        map.put("describe", arg[6]);
        map.put("isContact", arg[7]);
        map.put("musicId", arg[8]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
