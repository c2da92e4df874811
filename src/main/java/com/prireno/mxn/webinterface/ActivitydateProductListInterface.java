/*
 * Requests the product list of one activity and parses the reply into a ProductPageInfoBean.
 * inboxJson maps four positional arguments to userId, merchantId, activityId and txt before
 * OperationJson.inboxWithToken. unboxJson runs getJsonData's extract through a fresh Gson.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.live.ProductPageInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播营销点击查看商品
 */

public class ActivitydateProductListInterface extends WebInterfaceBase<ProductPageInfoBean> {
    public ActivitydateProductListInterface() {
        mUrlC = "/api/activitydata/productList";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("userId", parms[0]);
        tempMap.put("merchantId", parms[1]);
        tempMap.put("activityId", parms[2]);
        tempMap.put("txt", parms[3]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public ProductPageInfoBean unboxJson(String result) {
        // A new Gson on each call keeps the method free of shared state. The bean's field names
        // must match the JSON keys for Gson to fill them.
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(result), ProductPageInfoBean.class);
    }
}
