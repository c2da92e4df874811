/*
 * Requests one page of video orders, filtered by state, seller keyword and the selling or buying
 * merchant. inboxJson maps five positional arguments to keys for OperationJson.inboxWithToken, and
 * unboxJson parses the reply data into a TiktokOrderPageInfo.
 */
package com.prireno.mxn.webinterface.tiktokorder;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.tiktokorder.TiktokOrderPageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：订单列表
 */
public class TiktokOrderListInterface extends WebInterfaceBase<TiktokOrderPageInfo> {
    public TiktokOrderListInterface() { this.mUrlC = "/api/order/videoOrderList";
    }
    @Override
    public String inboxJson(Object[] objects) {
        // Only page is sent, with no size key as in TiktokListInterface. objects must hold at
        // least five elements, with merchantId at index 3 and buyMerchantId at index 4.
        Map<String, Object> map = new HashMap<String, Object>();
        /*页数*/
        map.put("page",objects[0]);
        /*1待付款 2待使用 3已完成 4待商家确认  5待提交物流 6待收货 8已取消*/
        map.put("state",objects[1]);
        /*卖家名称*/
        map.put("txt",objects[2]);
        /*商家id*/
        map.put("merchantId",objects[3]);
        /*购买商家id*/
        map.put("buyMerchantId",objects[4]);
        return OperationJson.inboxWithToken(map);
    }
    @Override
    public TiktokOrderPageInfo unboxJson(String result) {
        Gson gson = new Gson();
        return gson.fromJson(this.getJsonData(result), TiktokOrderPageInfo.class);
    }
}
