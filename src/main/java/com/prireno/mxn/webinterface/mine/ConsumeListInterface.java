/*
 * Requests one page of consumption records for a user and merchant and parses the data part of the
 * reply into a ConsumePageInfo.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.bank.ConsumePageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 消费记录列表
 *
 */
public class ConsumeListInterface extends WebInterfaceBase<ConsumePageInfo>{

    public ConsumeListInterface() {
        mUrlC = "/api/merchantwithdraw/consumeLogList";
    }


    @Override
    public String inboxJson(Object[] objects) {
        // Positional arguments: objects[0] userId, objects[1] merchantId, objects[2] page; passing
        // them in another order sends values under the wrong keys.
        Map<String, Object> body = new HashMap<>();
        body.put("userId",objects[0]);
        body.put("merchantId",objects[1]);
        body.put("page",objects[2]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public ConsumePageInfo unboxJson(String result) {
        Gson gson = new Gson();
        // JSON fields with no matching field in ConsumePageInfo are dropped by Gson.
        return gson.fromJson(getJsonData(result), ConsumePageInfo.class);
    }
}
