/*
 * Fetches one evaluation by its bbsId from the orderBbsDetails path and parses the reply's data
 * with Gson into an EvaluateBean.
 */
package com.prireno.mxn.webinterface.evaluate;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.evaluate.EvaluateBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取评论数据
 */
public class EvaluateDetailInterface extends WebInterfaceBase<EvaluateBean> {
    public EvaluateDetailInterface() {
        mUrlC = "/api/order/orderBbsDetails";
    }

    @Override
    public String inboxJson(Object[] inObj) {
        Map<String, Object> mapToJson = new HashMap<>();
        // The only argument is the bbsId in inObj[0]; the save request also sends a bbsId, at
        // inObj[7].
        mapToJson.put("bbsId", inObj[0]);
        return OperationJson.inboxWithToken(mapToJson);
    }

    @Override
    public EvaluateBean unboxJson(String jsonString) {
        return new Gson().fromJson(getJsonData(jsonString), EvaluateBean.class);
    }
}
