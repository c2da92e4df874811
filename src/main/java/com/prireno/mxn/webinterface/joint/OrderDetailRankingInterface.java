/*
 * Fetches one page of the ranking on a group-buy or assist detail page and parses the data part of
 * the reply into a JointOrderDetailBean. The path is under /api/toolorder, not /api/tooljoint like
 * most calls in this package. inboxJson maps four positional arguments to keys.
 */
package com.prireno.mxn.webinterface.joint;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.joint.order.JointOrderDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团（助力）详情页-排行榜
 */

public class OrderDetailRankingInterface extends WebInterfaceBase<JointOrderDetailBean> {

    public OrderDetailRankingInterface() {
        mUrlC = "/api/toolorder/orderDetailRanking";
    }

    @Override
    public String inboxJson(Object[] obj) {
        // The page comes first here (index 0), then the tool id, the merchant id and the type. The
        // other paged calls put the page at index 1.
        Map<String,Object> mapInPro= new HashMap<>();
        mapInPro.put("page",obj[0]);//	当前页数
        mapInPro.put("toolId",obj[1]);//	当前拼团id或者助力id
        mapInPro.put("merchantId",obj[2]);//	当前商户id
        // The type is sent unchecked, and the one toolId key can hold either kind of id, so type
        // must match the kind of id passed at index 1.
        mapInPro.put("type",obj[3]);	//当前查看的类型

        return OperationJson.inboxWithToken(mapInPro);
    }

    @Override
    public JointOrderDetailBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json),JointOrderDetailBean.class);
    }
}
