/*
 * Posts an order evaluation built from nine positional arguments and returns the Integer from
 * OperationJson.isReturnSuccess rather than a parsed bean.
 */
package com.prireno.mxn.webinterface.evaluate;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 编写评论
 */
public class EvaluateSaveInterface extends WebInterfaceBase<Integer> {
    public EvaluateSaveInterface() {
        mUrlC = "/api/order/orderBbs";
    }

    @Override
    public String inboxJson(Object[] inObj) {
        Map<String, Object> mapToJson = new HashMap<>();
        // Indexes run from 0 to 8 in the order user id, order id, imgs, remark, sendCase,
        // qualityCase, attitudeCase, bbsId, isUnknown. An array shorter than nine throws
        // ArrayIndexOutOfBoundsException, and null entries are still put.
        mapToJson.put("userId", inObj[0]);
        mapToJson.put("orderId", inObj[1]);
        mapToJson.put("imgs", inObj[2]);
        mapToJson.put("remark", inObj[3]);
        mapToJson.put("sendCase", inObj[4]);
        mapToJson.put("qualityCase", inObj[5]);
        mapToJson.put("attitudeCase", inObj[6]);
        mapToJson.put("bbsId", inObj[7]);
        mapToJson.put("isUnknown", inObj[8]);
        return OperationJson.inboxWithToken(mapToJson);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        // isReturnSuccess gets the raw reply text, not a data part extracted by getJsonData.
        return OperationJson.isReturnSuccess(jsonString);
    }
}
