/*
 * Requests order confirmation details for the shopping cart: the constructor sets the endpoint
 * path, inboxJson sends userId, merchantId, sizeList and isSpell from the first four arguments in
 * that order, and unboxJson parses what getJsonData returns into a ControllerOrderConfirmationBean
 * with Gson.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.home.ControllerOrderConfirmationBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 购物车控制中心的订单确认信息接口
 *
 */

public class OrderSubmitInfoConfirmationInterface extends WebInterfaceBase<ControllerOrderConfirmationBean> {

    public OrderSubmitInfoConfirmationInterface() {
        mUrlC = "/api/ordercart/orderSubmitInfo";
    }

    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        //添加需要的参数
        map.put("userId",args[0]);
        map.put("merchantId",args[1]);
        // sizeList and isSpell go into the map unchecked; their form is whatever the caller
        // passes, so callers must build them as the endpoint expects.
        map.put("sizeList",args[2]);
        map.put("isSpell",args[3]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ControllerOrderConfirmationBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll),ControllerOrderConfirmationBean.class);
    }

}
