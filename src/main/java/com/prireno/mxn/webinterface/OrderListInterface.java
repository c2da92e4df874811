/*
 * Requests one page of orders, filtered by merchant, member, live session, state and keyword, and
 * maps the data part of the reply onto an OrderPageInfo with Gson.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPageInfo;

import java.util.HashMap;
import java.util.Map;

//订单列表
public class OrderListInterface extends WebInterfaceBase<OrderPageInfo> {

    public OrderListInterface() {
        mUrlC = "/api/order/orderList";
    }

    /*
   {
	"userId":"1", //用户ID
	"merchantId": 2, //商家id
	"memberId": 5, //会员id
	"liveId":"1", //直播ID
	"stateId":"1", //状态
	"page" : 1, //页数
	"txt" : "关键词", //关键词搜索
}
     */
    @Override
    public String inboxJson(Object[] values) {
        // Seven positional entries are required, in the order of the put calls below: {"1", 2, 5,
        // "1", "1", 1, "kw"} takes page 1 from values[5] and txt "kw" from values[6].
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("merchantId", values[1]);
        map.put("memberId", values[2]);
        map.put("liveId", values[3]);
        map.put("stateId", values[4]);
        map.put("page", values[5]);
        map.put("txt", values[6]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OrderPageInfo unboxJson(String jsonString) {
        // A new Gson instance is created on each call, and it parses what getJsonData returns, not
        // the raw reply.
        return new Gson().fromJson(getJsonData(jsonString), OrderPageInfo.class);
    }
}
