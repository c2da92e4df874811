/*
 * Fetches product figures for an activity. inboxJson sends objects[0] as activityId through
 * OperationJson.inboxWithToken, and unboxJson hands the extracted data to
 * OperationJson.unboxJsonObjectTemp with UnionInfoBean.class.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.union.UnionInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：活动商品信息
 */
public class CommodityInfoInterface extends WebInterfaceBase<UnionInfoBean> {

    public CommodityInfoInterface() {
        this.mUrlC = "/api/unionproduct/activityProductCount";
    }

    @Override
    public String inboxJson(Object[] objects) {
        Map<String, Object> map = new HashMap<>();
        /*	活动id*/
        map.put("activityId", objects[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionInfoBean unboxJson(String s) {
        // Parsing goes through the library helper here, unlike the direct Gson calls in the
        // sibling classes.
        return OperationJson.unboxJsonObjectTemp(this.getJsonData(s), UnionInfoBean.class);
    }
}
