/*
 * Creates an order at cart checkout: the constructor sets the endpoint path, inboxJson sends
 * userId, remark, orderInfo and videoId from the first four arguments in that order, and unboxJson
 * parses what getJsonData returns into an OrderPayBean with Gson.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 购物车结算时添加订单信息
 *
 */

public class OrdercartOrderAddInterface extends WebInterfaceBase<OrderPayBean> {

    public OrdercartOrderAddInterface() {
        mUrlC = "/api/ordercart/orderAdd";
    }

    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        map.put("userId",args[0]);
        map.put("remark",args[1]);
        map.put("orderInfo",args[2]);
        // Unlike GiftOrderAddInterface, no platform value is added to this request.
        map.put("videoId",args[3]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OrderPayBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll), OrderPayBean.class);
    }
}
