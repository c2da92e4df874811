/*
 * Asks "/api/column/ticketList" for the tickets of a user and merchant. It parses the data part of
 * the reply into a single MyMarketTicketBean, not a Java List.
 */
package com.prireno.mxn.webinterface.market;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.market.MyMarketTicketBean;

import java.util.HashMap;
import java.util.Map;

/**
 * description：优惠券列表
 */
public class MyTicketInterface extends WebInterfaceBase<MyMarketTicketBean> {
    public MyTicketInterface() {
        mUrlC = "/api/column/ticketList";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Only the first two elements are read, userId then merchantId, in the same order as
        // MyMarketListInterface.
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public MyMarketTicketBean unboxJson(String str) {
        return new Gson().fromJson(getJsonData(str), MyMarketTicketBean.class);
    }
}
