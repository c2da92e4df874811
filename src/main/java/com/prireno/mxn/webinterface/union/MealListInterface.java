/*
 * Lists the packages a merchant has in an activity. inboxJson maps objects[0] to activityId and
 * objects[1] to merchantId for OperationJson.inboxWithToken, and unboxJson parses the reply data
 * into a UnionCardBean with Gson.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.shop.UnionCardBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：套餐列表
 */
public class MealListInterface extends WebInterfaceBase<UnionCardBean> {

    public MealListInterface() {
        this.mUrlC = "/api/unionproduct/bagList";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // No page key is sent, so the request carries no paging.
        Map<String, Object> map = new HashMap<>();
        /*	活动id*/
        map.put("activityId", objects[0]);
        /*商家ID*/
        map.put("merchantId", objects[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionCardBean unboxJson(String s) {
        Gson gson = new Gson();
        return gson.fromJson(this.getJsonData(s), UnionCardBean.class);
    }
}
