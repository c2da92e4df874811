/*
 * Deletes a content item for a user and reduces the reply to an Integer from
 * OperationJson.isReturnSuccess. Unlike the parsing endpoints, unboxJson hands that method the
 * whole reply, not getJsonData's output.
 */
package com.prireno.mxn.webinterface.study;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态删除
 */

public class CircleContentDelleInterface extends WebInterfaceBase<Integer> {
    public CircleContentDelleInterface() {
        this.mUrlC = "/api/starcircle/circleContentDel";
    }

    @Override
    public String inboxJson(Object[] object) {
        // Element 0 is sent as the user id and element 1 as the content id.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", object[0]);
        map.put("contentId",object[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
