/*
 * Requests order confirmation for a direct purchase: the constructor sets the endpoint path,
 * inboxJson sends lightUserId, specInfo and userId from the first three arguments in that order,
 * and unboxJson parses what getJsonData returns into an OrderConfirmationBean with Gson.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.home.OrderConfirmationBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品中心 立即下单/直接购买
 */

public class GiftOrderConfirmationInterface extends WebInterfaceBase<OrderConfirmationBean> {

    public GiftOrderConfirmationInterface() {
        mUrlC = "/api/gift/orderConfirmation";
    }

    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        //添加需要的参数
        map.put("lightUserId",args[0]);
        // specInfo is stored as whatever object the caller supplies; this class neither checks nor
        // formats it.
        map.put("specInfo",args[1]);
        map.put("userId",args[2]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OrderConfirmationBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll), OrderConfirmationBean.class);
    }

}
