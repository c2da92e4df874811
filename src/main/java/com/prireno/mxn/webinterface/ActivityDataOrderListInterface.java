/*
 * Builds the request for the activity order list and reads the reply into an
 * ActivityDataOrderPageInfo. The constructor fixes the path in mUrlC. inboxJson copies six
 * positional arguments into a keyed map that OperationJson.inboxWithToken turns into a string.
 * unboxJson hands getJsonData's extract of the reply to Gson.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.ActivityDataOrderPageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 秒杀订单列表
 */

public class ActivityDataOrderListInterface extends WebInterfaceBase<ActivityDataOrderPageInfo> {

    public ActivityDataOrderListInterface() {
        mUrlC = "/api/activitydata/orderList";
    }

    @Override
    public String inboxJson(Object... parms) {
        // Arguments must come in the order userId, merchantId, page, txt, state, activityId.
        // Passing fewer than six throws ArrayIndexOutOfBoundsException before the map reaches
        // inboxWithToken.
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("userId", parms[0]);
        tempMap.put("merchantId", parms[1]);
        tempMap.put("page", parms[2]);
        tempMap.put("txt", parms[3]);//姓名或电话
        tempMap.put("state", parms[4]);//订单状态
        tempMap.put("activityId", parms[5]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public ActivityDataOrderPageInfo unboxJson(String result) {
        Gson gson=new Gson();
        // Gson fills ActivityDataOrderPageInfo by matching field names to JSON keys. A null
        // extract from getJsonData gives a null result.
        return gson.fromJson(getJsonData(result),ActivityDataOrderPageInfo.class);
    }
}
