/*
 * Fetches a merchant's product labels and turns the reply into a list of GoodsLabelList items. The
 * request is token-wrapped, and the reply is unpacked in three nested steps.
 */
package com.prireno.mxn.webinterface.workstation;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.workstation.GoodsLabelList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取商品标签列表
 */
public class GoodsLabelListInterface extends WebInterfaceBase<List<GoodsLabelList>> {
    public GoodsLabelListInterface() {
        this.mUrlC = "/api/product/categoryList";
    }
    /**
     * 组装参数
     *
     * @param args 参数
     * @return 输入Json
     */
    @Override
    public String inboxJson(Object[] args) {
        // Only args[0] (userId) and args[1] (merchantId) are read; any further entries are
        // ignored.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", args[0]);
        dataMap.put("merchantId", args[1]);
        return OperationJson.inboxWithToken(dataMap);
    }

    /**
     * 解析
     *
     * @param returnJson 输出Json
     * @return 泛型
     */
    @Override
    public List<GoodsLabelList> unboxJson(String returnJson) {
        // Innermost first: take the data object from the reply, then its list array, then map each
        // array element to a GoodsLabelList.
        return OperationJson.unboxJsonObjectList(OperationJson.unboxJsonArray(OperationJson.unboxJsonObject(returnJson,"data"),
                "list"),GoodsLabelList.class);
    }
}
