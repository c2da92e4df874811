/*
 * Posts userId, merchantId and type to the open-number endpoint, and returns the success code that
 * OperationJson reads from the reply.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//开号
public class OpenNumberInterface extends WebInterfaceBase<Integer> {

    public OpenNumberInterface() {
        mUrlC = "/api/index/openNumber";
    }

    /*
    {“userId":"6", //用户Id
	"merchantId" : 1, 商家id
	"type" : "5", //类型
	}
     */
    @Override
    public String inboxJson(Object[] values) {
        // Index order decides the keys: values {6, 1, "5"} becomes userId 6, merchantId 1, type
        // "5".
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("merchantId", values[1]);
        map.put("type", values[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        // Unlike the endpoints that return a constant, the result here comes from
        // OperationJson.isReturnSuccess applied to the raw reply.
        return OperationJson.isReturnSuccess(jsonString);
    }
}
