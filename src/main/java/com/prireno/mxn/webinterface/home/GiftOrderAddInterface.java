/*
 * Creates a gift order: the constructor sets the endpoint path, inboxJson sends userId,
 * lightUserId and orderInfo from the first three arguments plus a fixed platform value, and
 * unboxJson parses what getJsonData returns into an OrderPayBean with Gson.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * gift积分兑换，添加订单信息
 *
 */

public class GiftOrderAddInterface extends WebInterfaceBase<OrderPayBean> {

    public GiftOrderAddInterface() {
        mUrlC = "/api/gift/orderAdd";
    }

    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        map.put("userId",args[0]);
        map.put("lightUserId",args[1]);
        map.put("orderInfo",args[2]);
        // The platform is a constant rather than an argument, so only three arguments are read and
        // a fourth would be ignored.
        map.put("platform","app");
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OrderPayBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll), OrderPayBean.class);
    }
}
