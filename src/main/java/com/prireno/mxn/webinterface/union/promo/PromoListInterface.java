/*
 * Loads one page of promos for an activity and merchant from /api/unionproduct/promoList. Gson
 * parses the string that getJsonData takes from the reply into ProductPageInfoBean.
 */
package com.prireno.mxn.webinterface.union.promo;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.live.ProductPageInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 联盟商品列表接口
 */

public class PromoListInterface extends WebInterfaceBase<ProductPageInfoBean> {

    public PromoListInterface(){
        mUrlC = "/api/unionproduct/promoList";
    }

    @Override
    public String inboxJson(Object[] object) {
        // The order here is activity id, page, merchant id. This differs from the card and seckill
        // lists, where merchant id comes first.
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", object[0]);
        map.put("page", object[1]);
        map.put("merchantId", object[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ProductPageInfoBean unboxJson(String json) {
        // Malformed JSON makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(getJsonData(json), ProductPageInfoBean.class);
    }
}
