/*
 * Requests one page of the activity list for a merchant and parses the reply's data with Gson into
 * a BusinessBean. Callers pass page, merchant id and count by position.
 */
package com.prireno.mxn.webinterface.business;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.business.BusinessBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 拉取活动
 */
public class BusinessActivityListInterface extends WebInterfaceBase<BusinessBean> {
    public BusinessActivityListInterface(){
        mUrlC="/api/activity/activityList";
    }
    @Override
    public String inboxJson(Object[] inObj) {
        // Arguments are read by position, so inObj needs at least three entries or an
        // ArrayIndexOutOfBoundsException is thrown; null entries are still put, since HashMap
        // allows null values.
        Map<String,Object> fsMap = new HashMap<>();
        fsMap.put("page",inObj[0]);
        fsMap.put("merchantId",inObj[1]);
        fsMap.put("sum",inObj[2]);
        return OperationJson.inboxWithToken(fsMap);
    }

    @Override
    public BusinessBean unboxJson(String jsonString) {
        return new Gson().fromJson(getJsonData(jsonString),BusinessBean.class);
    }
}
