/*
 * Saves a product label's title for a merchant, sending the label's categoryId with it, and
 * returns the success flag that OperationJson.isReturnSuccess reads from the reply.
 */
package com.prireno.mxn.webinterface.workstation;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑标签
 */
public class GoodsLabelSaveInterface extends WebInterfaceBase<Integer> {
    public GoodsLabelSaveInterface() {
        this.mUrlC = "/api/product/categorySave";
    }
    /**
     * 组装参数
     *
     * @param args 参数
     * @return 输入Json
     */
    @Override
    public String inboxJson(Object[] args) {
        // args order is userId, merchantId, categoryId, title; all four entries are required or
        // ArrayIndexOutOfBoundsException is thrown.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", args[0]);
        dataMap.put("merchantId", args[1]);
        dataMap.put("categoryId", args[2]);
        dataMap.put("title", args[3]);

        return OperationJson.inboxWithToken(dataMap);
    }

    /**
     * 解析
     *
     * @param returnJson 输出Json
     * @return 泛型
     */
    @Override
    public Integer unboxJson(String returnJson) {
        return OperationJson.isReturnSuccess(returnJson);
    }
}
