/*
 * Submits logistics details for an order and reports the outcome. inboxJson maps order id, carrier
 * name, tracking number and image list to keys for OperationJson.inboxWithToken, and unboxJson
 * returns OperationJson.isReturnSuccess for the reply.
 */
package com.prireno.mxn.webinterface.tiktokorder;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：物流
 */
public class OrderLogisticsInterface extends WebInterfaceBase<Integer> {
    public OrderLogisticsInterface() {
        this.mUrlC = "/api/order/orderLogistics";
    }
    @Override
    public String inboxJson(Object[] objects) {
        // Several images travel as one string, e.g. "a.jpg,b.jpg", so the caller must join them
        // before passing objects[3].
        Map<String, Object> map = new HashMap<String, Object>();
        /*订单id*/
        map.put("orderId",objects[0]);
        /*物流商名称*/
        map.put("logisticsName",objects[1]);
        /*物流单号*/
        map.put("logisticsNo",objects[2]);
        /*图片列表字符串 多张图片逗号隔开*/
        map.put("logisticsImg",objects[3]);
        return OperationJson.inboxWithToken(map);
    }
    @Override
    public Integer unboxJson(String result) {
        return OperationJson.isReturnSuccess(result);
    }
}
