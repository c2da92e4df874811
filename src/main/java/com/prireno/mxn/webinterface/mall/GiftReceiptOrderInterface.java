/*
 * Sends a gift order's ids to receiptOrder and parses the data part of the reply into OrderPayBean
 * with Gson.
 */
package com.prireno.mxn.webinterface.mall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.order.OrderPayBean;

import java.util.HashMap;
import java.util.Map;

public class GiftReceiptOrderInterface extends WebInterfaceBase<OrderPayBean> {

    public GiftReceiptOrderInterface() {
        mUrlC = "/api/gift/receiptOrder";
    }

    /**
     * data[0] is lightUserId, data[1] orderId and data[2] userId, the same order as in the cancel
     * and pay calls.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();
        inboxMap.put("lightUserId", data[0]);
        inboxMap.put("orderId", data[1]);
        inboxMap.put("userId", data[2]);
        return OperationJson.inboxWithToken(inboxMap);
    }


    /**
     * If getJsonData returns null, Gson's fromJson returns null rather than throwing.
     */
    @Override
    public OrderPayBean unboxJson(String jsonStr) {
        return new Gson().fromJson(getJsonData(jsonStr), OrderPayBean.class);
    }

}
