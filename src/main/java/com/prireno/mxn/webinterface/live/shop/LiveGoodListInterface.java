/*
 * Fetches a page of live-session products from productList and parses the data part of the reply
 * into ShopVideoMallListBean with Gson.
 */
package com.prireno.mxn.webinterface.live.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.videomall.ShopVideoMallListBean;

import java.util.HashMap;
import java.util.Map;

public class LiveGoodListInterface extends WebInterfaceBase<ShopVideoMallListBean> {

    public LiveGoodListInterface() {
        mUrlC = "/api/liveset/productList";

    }

    /**
     * Uses the same three fields as LiveGoodList2Interface: data[0] is userId, data[1] is liveId
     * and data[2] is page. An array shorter than three elements throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();

        inboxMap.put("userId", data[0]);
        inboxMap.put("liveId", data[1]);
        inboxMap.put("page", data[2]);

        return OperationJson.inboxWithToken(inboxMap);
    }

    @Override
    public ShopVideoMallListBean unboxJson(String jsonStr) {
        return new Gson().fromJson(getJsonData(jsonStr),ShopVideoMallListBean.class);
    }


}
