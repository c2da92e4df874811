/*
 * Builds the request and reads the reply for "/api/union/merchantProductList": inboxJson maps five
 * positional arguments to named keys and passes them to OperationJson.inboxWithToken, and
 * unboxJson parses the part of the reply chosen by getJsonData into a ShopVideoMallListBean with
 * Gson.
 */
package com.prireno.mxn.webinterface.union.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.videomall.ShopVideoMallListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :获取商品库列表
 */
public class UnionVideoMallListInterface extends WebInterfaceBase<ShopVideoMallListBean> {

    public UnionVideoMallListInterface() {
        mUrlC = "/api/union/merchantProductList";
    }

    /**
     * Index order is fixed: 0 activityId, 1 page, 2 merchantId, 3 type, 4 productIds; callers must
     * pass all five, since reading a missing index throws.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId",obj[0]);
        map.put("page", obj[1]);
        map.put("merchantId", obj[2]);
        map.put("type", obj[3]);
        map.put("productIds",obj[4]);
        return OperationJson.inboxWithToken(map);
    }

    /**
     * Gson reads only what getJsonData extracts from dataJson and yields null when that string is
     * null.
     */
    @Override
    public ShopVideoMallListBean unboxJson(String dataJson) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(dataJson), ShopVideoMallListBean.class);
    }
}
