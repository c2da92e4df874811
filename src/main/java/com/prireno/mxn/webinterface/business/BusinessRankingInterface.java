/*
 * Requests one page of the invite ranking for an activity and parses the reply's data with Gson
 * into a BusinessRankBean.
 */
package com.prireno.mxn.webinterface.business;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.business.ranking.BusinessRankBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 拉取排名
 */
public class BusinessRankingInterface extends WebInterfaceBase<BusinessRankBean> {
    public BusinessRankingInterface(){
        mUrlC="/api/activity/inviteRank";
    }
    @Override
    public String inboxJson(Object[] inObj) {
        Map<String,Object> fsMap = new HashMap<>();
        // Argument order is activity id, merchant id, page, matching the order ranking in its
        // first two positions; an array of fewer than three entries throws
        // ArrayIndexOutOfBoundsException.
        fsMap.put("activityId",inObj[0]);
        fsMap.put("merchantId",inObj[1]);
        fsMap.put("page",inObj[2]);
        return OperationJson.inboxWithToken(fsMap);
    }

    @Override
    public BusinessRankBean unboxJson(String jsonString) {
        return new Gson().fromJson(getJsonData(jsonString),BusinessRankBean.class);
    }
}
