/*
 * Asks "/api/column/mealLogDetails" for a single log entry by id and parses the data part of the
 * reply into a MealLogDetailsBean.
 */
package com.prireno.mxn.webinterface.market;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.market.MealLogDetailsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * description：获取消费日志详情
 */
public class MealLogDetailsInterface extends WebInterfaceBase<MealLogDetailsBean> {
    public MealLogDetailsInterface() {
        mUrlC = "/api/column/mealLogDetails";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Only args[0] is read, and it is sent as "logId". Further elements are ignored, and an
        // empty array throws ArrayIndexOutOfBoundsException.
        map.put("logId", args[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public MealLogDetailsBean unboxJson(String str) {
        return new Gson().fromJson(getJsonData(str), MealLogDetailsBean.class);
    }
}
