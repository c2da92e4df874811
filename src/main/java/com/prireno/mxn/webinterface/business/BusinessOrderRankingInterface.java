/*
 * Requests the order ranking of one activity under the activitydata path, sending activity,
 * merchant and user ids. The reply's data is parsed into the BusinessRankBean that the invite
 * ranking also uses.
 */
package com.prireno.mxn.webinterface.business;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.business.ranking.BusinessRankBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动订单排名
 */
public class BusinessOrderRankingInterface extends WebInterfaceBase<BusinessRankBean> {
    public BusinessOrderRankingInterface(){
        mUrlC="/api/activitydata/orderRank";
    }
    @Override
    public String inboxJson(Object[] inObj) {
        Map<String,Object> fsMap = new HashMap<>();
        // Unlike the invite ranking, the third argument is a user id rather than a page number;
        // activity id comes first and merchant id second.
        fsMap.put("activityId",inObj[0]);
        fsMap.put("merchantId",inObj[1]);
        fsMap.put("userId",inObj[2]);
        return OperationJson.inboxWithToken(fsMap);
    }

    @Override
    public BusinessRankBean unboxJson(String jsonString) {
        return new Gson().fromJson(getJsonData(jsonString),BusinessRankBean.class);
    }
}
