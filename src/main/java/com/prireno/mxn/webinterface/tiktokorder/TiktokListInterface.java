/*
 * Pages through the products attached to a video for a merchant. inboxJson builds a map of page,
 * page size, merchant id and video id for OperationJson.inboxWithToken, and unboxJson parses the
 * reply data into a TiktokCommodityListBean.
 */
package com.prireno.mxn.webinterface.tiktokorder;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.tiktokorder.TiktokCommodityListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：商品列表
 */
public class TiktokListInterface extends WebInterfaceBase<TiktokCommodityListBean> {
    public TiktokListInterface() {
        this.mUrlC = "/api/merchantvideoproduct/productList";
    }
    @Override
    public String inboxJson(Object[] objects) {
        // The merchant id at objects[2] goes under objectMerchantId, not merchantId as in the
        // other requests, and the video id must be objects[3].
        Map<String, Object> map = new HashMap<String, Object>();
        /*页数*/
        map.put("page",objects[0]);
        /*条数*/
        map.put("sum",objects[1]);
        /*当前登陆商家Id*/
        map.put("objectMerchantId",objects[2]);
        /*抖音视频id*/
        map.put("videoId",objects[3]);
        return OperationJson.inboxWithToken(map);
    }
    @Override
    public TiktokCommodityListBean unboxJson(String result) {
        Gson gson = new Gson();
        return gson.fromJson(this.getJsonData(result), TiktokCommodityListBean.class);
    }
}
