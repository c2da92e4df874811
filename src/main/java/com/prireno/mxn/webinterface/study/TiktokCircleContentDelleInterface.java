/*
 * Deletes a content item under a merchant and reduces the reply to an Integer through
 * OperationJson.isReturnSuccess, which receives the whole reply. The request keys merchantId and
 * contentId from positions 0 and 1, wrapped by OperationJson.inboxWithToken.
 */
package com.prireno.mxn.webinterface.study;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 职播删除
 */

public class TiktokCircleContentDelleInterface extends WebInterfaceBase<Integer> {
    public TiktokCircleContentDelleInterface() {
        this.mUrlC = "/api/merchantdish/contentDel";
    }

    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId",object[0]);
        map.put("contentId",object[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
