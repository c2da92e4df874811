/*
 * Fetches one page of a group-buy activity's ranking and parses the data part of the reply into a
 * JointRankBean. The constructor sets the path in mUrlC. inboxJson maps the activity id, page and
 * merchant id from positional arguments.
 */
package com.prireno.mxn.webinterface.joint;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.joint.ranking.JointRankBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 商家拼团活动排行
 */

public class JointRankingInterface extends WebInterfaceBase<JointRankBean> {

    public JointRankingInterface() {
        mUrlC = "/api/tooljoint/ranking";
    }

    @Override
    public String inboxJson(Object[] obj) {
        // The merchant id is at index 2 here, while in the details call it sits at index 1, so the
        // same values must be given in a different order for each call.
        Map<String,Object> mapInPro= new HashMap<>();
        mapInPro.put("jointId",obj[0]);//	拼团id
        mapInPro.put("page",obj[1]);	//当前页数
        mapInPro.put("merchantId",obj[2]);//	当前商户id

        return OperationJson.inboxWithToken(mapInPro);
    }

    @Override
    public JointRankBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json),JointRankBean.class);
    }
}
