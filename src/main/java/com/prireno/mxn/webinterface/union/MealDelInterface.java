/*
 * Deletes one package by id. inboxJson sends objects[0] as bagId through
 * OperationJson.inboxWithToken, and unboxJson returns the Integer from
 * OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：套餐删除接口
 */
public class MealDelInterface extends WebInterfaceBase<Integer> {

    public MealDelInterface() {
        this.mUrlC = "/api/unionproduct/bagDel";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // bagId is the same key BagDetailsInterface and MealSaveInterface use.
        Map<String, Object> map = new HashMap<>();
        /*	套餐ID*/
        map.put("bagId", objects[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
