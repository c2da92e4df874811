/*
 * Switches a product's listing state by posting userId, merchantId, productId and state with the
 * token; the reply is not examined.
 */
package com.prireno.mxn.webinterface.workstation;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 上架/下架
 */
public class StateCutoverInterface extends WebInterfaceBase<Object> {
    public StateCutoverInterface() {
        this.mUrlC = "/api/product/stateCutover";
    }
    /**
     * 组装参数
     *
     * @param args 参数
     * @return 输入Json
     */
    @Override
    public String inboxJson(Object[] args) {
        // args[3] is sent as state with no check on its value; all four entries are required.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", args[0]);
        dataMap.put("merchantId", args[1]);
        dataMap.put("productId", args[2]);
        dataMap.put("state", args[3]);

        return OperationJson.inboxWithToken(dataMap);
    }

    /**
     * 解析
     *
     * @param returnJson 输出Json
     * @return 泛型
     */
    @Override
    public Object unboxJson(String returnJson) {
        // returnJson is ignored, and the boxed Integer 1 is returned as the Object result.
        return 1;
    }
}
