/*
 * Loads the detail of one order. inboxJson places order, user and merchant ids into a map handed
 * to OperationJson.inboxWithToken, and unboxJson converts the data part of the reply into a
 * TiktokDetailBean.
 */
package com.prireno.mxn.webinterface.tiktokorder;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.tiktokorder.TiktokDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：订单详情
 */
public class TiktokDetailInterface extends WebInterfaceBase<TiktokDetailBean> {
    public TiktokDetailInterface() {
        this.mUrlC = "/api/order/orderDetail";
    }
    @Override
    public String inboxJson(Object[] objects) {
        // Argument order is {orderId, userId, merchantId}. Swapping the last two sends each id
        // under the other key.
        Map<String, Object> map = new HashMap<String, Object>();
        /*订单id*/
        map.put("orderId",objects[0]);
        /*userId*/
        map.put("userId",objects[1]);
        /*商家id*/
        map.put("merchantId",objects[2]);
        return OperationJson.inboxWithToken(map);
    }
    @Override
    public TiktokDetailBean unboxJson(String result) {
        Gson gson = new Gson();
        return gson.fromJson(this.getJsonData(result), TiktokDetailBean.class);
    }
}
