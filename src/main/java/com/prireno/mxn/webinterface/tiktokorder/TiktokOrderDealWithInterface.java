/*
 * Submits shipment for an order. inboxJson maps user id, merchant id, order id and three logistics
 * fields from six positional arguments to request keys for OperationJson.inboxWithToken, and
 * unboxJson parses the reply data into an OrderPayBean with Gson.
 */
package com.prireno.mxn.webinterface.tiktokorder;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：订单发货
 */
public class TiktokOrderDealWithInterface extends WebInterfaceBase<OrderPayBean> {
    public TiktokOrderDealWithInterface() {
        this.mUrlC = "/api/order/orderDealWith";
    }
    @Override
    public String inboxJson(Object[] objects) {
        // The order differs from OrderLogisticsInterface, where orderId is first. Here it is
        // objects[2], after userId and merchantId, and the logistics fields follow at indexes 3 to
        // 5.
        Map<String, Object> map = new HashMap<String, Object>();
        /*订单所属用户id*/
        map.put("userId",objects[0]);
        /*订单所属商家id*/
        map.put("merchantId",objects[1]);
        /*订单id*/
        map.put("orderId",objects[2]);
        /*物流商名称*/
        map.put("logisticsName",objects[3]);
        /*物流单号*/
        map.put("logisticsNo",objects[4]);
        /*物流图片*/
        map.put("logisticsImg",objects[5]);
        return OperationJson.inboxWithToken(map);
    }
    @Override
    public OrderPayBean unboxJson(String result) {
        Gson gson = new Gson();
        return gson.fromJson(this.getJsonData(result), OrderPayBean.class);
    }
}
