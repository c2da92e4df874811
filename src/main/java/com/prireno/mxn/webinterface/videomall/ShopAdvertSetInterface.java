/*
 * Sends advert images with userId and mallId to "/api/mallset/advertSet" and reports the outcome
 * as the Integer from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 保存商城广告
 */
public class ShopAdvertSetInterface extends WebInterfaceBase<Integer> {

    public ShopAdvertSetInterface() {
        mUrlC = "/api/mallset/advertSet";

    }

    /**
     * obj[2] is stored under advertImgs without conversion, so whatever form the caller passes is
     * what OperationJson.inboxWithToken receives.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//用户id
        map.put("mallId", obj[1]);//商城id
        map.put("advertImgs", obj[2]);//广告图片
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String dataJson) {
        return OperationJson.isReturnSuccess(dataJson);
    }
}
