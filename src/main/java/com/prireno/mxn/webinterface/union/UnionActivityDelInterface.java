/*
 * Deletes an activity within a union. inboxJson maps objects[0] to unionId and objects[1] to
 * activityId for OperationJson.inboxWithToken, and unboxJson returns OperationJson.isReturnSuccess
 * for the reply.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：活动删除接口
 */
public class UnionActivityDelInterface extends WebInterfaceBase<Integer> {

    public UnionActivityDelInterface() {
        this.mUrlC = "/api/union/activityDel";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Both ids are read by index. An array with fewer than two elements throws
        // ArrayIndexOutOfBoundsException before the map is returned.
        Map<String, Object> map = new HashMap<>();
        /*联盟id*/
        map.put("unionId", objects[0]);
        /*活动id*/
        map.put("activityId", objects[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
