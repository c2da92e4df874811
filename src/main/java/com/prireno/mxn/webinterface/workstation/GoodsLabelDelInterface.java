/*
 * Requests deletion of one product label (category) and reports the outcome as the Integer that
 * OperationJson.isReturnSuccess reads from the reply.
 */
package com.prireno.mxn.webinterface.workstation;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除商品标签
 */
public class GoodsLabelDelInterface extends WebInterfaceBase<Integer> {
    public GoodsLabelDelInterface() {
        this.mUrlC = "/api/product/categoryDel";
    }
    /**
     * 组装参数
     *
     * @param args 参数
     * @return 输入Json
     */
    @Override
    public String inboxJson(Object[] args) {
        // args[0] is the user id and args[1] the category id to delete; both entries must be
        // present.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", args[0]);
        dataMap.put("categoryId", args[1]);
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
        // The result comes straight from isReturnSuccess applied to the raw reply.
        return OperationJson.isReturnSuccess(returnJson);
    }
}
