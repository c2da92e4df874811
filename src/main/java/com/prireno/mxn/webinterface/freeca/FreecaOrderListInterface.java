/*
 * Requests the tool order list: the constructor sets the endpoint path in mUrlC, inboxJson maps
 * seven positional arguments to named parameters for OperationJson.inboxWithToken, and unboxJson
 * parses what getJsonData returns into a UnionOrderEntity with Gson.
 */
package com.prireno.mxn.webinterface.freeca;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.UnionOrderEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: <订单列表><br>
 */
public class FreecaOrderListInterface extends WebInterfaceBase<UnionOrderEntity> {

    public FreecaOrderListInterface() {
        mUrlC = "/api/toolorder/orderList";
    }

    @Override
    public String inboxJson(Object[] args) {
        // Argument order is fixed as page, type, merchantId, txt, orderId, toolId, state; an array
        // shorter than seven throws ArrayIndexOutOfBoundsException.
        Map<String, Object> map = new HashMap<>();
        map.put("page", args[0]);
        map.put("type", args[1]);
        map.put("merchantId", args[2]);
        map.put("txt", args[3]);
        map.put("orderId", args[4]);
        map.put("toolId", args[5]);
        map.put("state", args[6]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionOrderEntity unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll), UnionOrderEntity.class);
    }
}
