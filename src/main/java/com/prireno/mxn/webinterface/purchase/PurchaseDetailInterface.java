/*
 * Fetches the detail of one purchase order and parses the reply as a PurchaseBean. The request
 * carries userId, merchantId and orderId from array positions 0 to 2, wrapped by
 * OperationJson.inboxWithToken, and unboxJson applies Gson to getJsonData's output.
 */
package com.prireno.mxn.webinterface.purchase;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.PurchaseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 购物订单详情页
 */

public class PurchaseDetailInterface extends WebInterfaceBase<PurchaseBean> {

    public PurchaseDetailInterface() {
        this.mUrlC = "/api/order/orderDetail";
    }

    @Override
    public String inboxJson(Object[] object) {
        // All values are untyped Objects, so swapped positions are not caught here and the wrong
        // ids are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", object[0]);
        map.put("merchantId", object[1]);
        map.put("orderId", object[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public PurchaseBean unboxJson(String json){
        return new Gson().fromJson(getJsonData(json), PurchaseBean.class);
    }
}
