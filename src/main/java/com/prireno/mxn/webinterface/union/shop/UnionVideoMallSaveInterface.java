/*
 * Builds the request for "/api/union/merchantProductAdd" from four positional arguments and
 * reports the reply as the Integer given by OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class UnionVideoMallSaveInterface extends WebInterfaceBase<Integer>{
    public UnionVideoMallSaveInterface() {
        mUrlC = "/api/union/merchantProductAdd";
    }

    /**
     * The order differs from UnionVideoMallListInterface: here activityId is 0, merchantId 1,
     * productIds 2 and type 3, so an argument array built for the list request cannot be reused
     * for this one.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", obj[0]);
        map.put("merchantId", obj[1]);//商户id
        map.put("productIds", obj[2]);
        map.put("type", obj[3]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String dataJson) {
        return OperationJson.isReturnSuccess(dataJson);
    }
}
