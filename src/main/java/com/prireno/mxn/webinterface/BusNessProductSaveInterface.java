/*
 * Maps userId, merchantId, activityId, productId and productInfo from five positional arguments
 * for the activity productSave path. unboxJson parses the reply's data part into a
 * ProductPageInfoBean with a new Gson; the activity product list request returns the same bean.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.live.ProductPageInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 营销活动添加商品
 */

public class BusNessProductSaveInterface extends WebInterfaceBase<ProductPageInfoBean> {
    public BusNessProductSaveInterface() {
        mUrlC = "/api/activitydata/productSave";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("userId", parms[0]);
        tempMap.put("merchantId", parms[1]);
        tempMap.put("activityId", parms[2]);
        tempMap.put("productId", parms[3]);
        tempMap.put("productInfo", parms[4]);//商品详细信息json字符串
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public ProductPageInfoBean unboxJson(String result) {
        // Gson.fromJson returns null when getJsonData yields null, so callers can receive a null
        // bean.
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(result),ProductPageInfoBean.class);
    }
}
