/*
 * Requests the detail of one gift order from orderDetail and parses the data part of the reply
 * into GiftDetailBean with Gson.
 */
package com.prireno.mxn.webinterface.mall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.mall.GiftDetailBean;

import java.util.HashMap;
import java.util.Map;

public class GiftDetailInterface extends WebInterfaceBase<GiftDetailBean> {

    public GiftDetailInterface() {
        mUrlC = "/api/gift/orderDetail";
    }

    /**
     * data[0] is lightUserId, data[1] orderId and data[2] userId. The cancel, pay and receipt gift
     * calls use the same layout, so one argument array can serve all four.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();
        inboxMap.put("lightUserId", data[0]);
        inboxMap.put("orderId", data[1]);
        inboxMap.put("userId", data[2]);
        return OperationJson.inboxWithToken(inboxMap);
    }

    @Override
    public GiftDetailBean unboxJson(String jsonStr) {
        return new Gson().fromJson(getJsonData(jsonStr), GiftDetailBean.class);
    }

}
