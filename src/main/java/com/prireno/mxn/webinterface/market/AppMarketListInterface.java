/*
 * Requests one page of the "/api/column/buyModuleList" listing for a user and merchant. It then
 * parses the data part of the reply with Gson into an AppMarketListBean.
 */
package com.prireno.mxn.webinterface.market;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.market.AppMarketListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * description：获取应用商店app列表
 */
public class AppMarketListInterface extends WebInterfaceBase<AppMarketListBean> {
    public AppMarketListInterface() {
        mUrlC = "/api/column/buyModuleList";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        // The page number is the third argument here, but the first in the manufacturer list
        // requests, so argument arrays cannot be shared between them.
        map.put("page", args[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public AppMarketListBean unboxJson(String str) {
        return new Gson().fromJson(getJsonData(str), AppMarketListBean.class);
    }
}
