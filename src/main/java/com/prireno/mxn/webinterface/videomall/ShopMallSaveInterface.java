/*
 * Sends a mall title and shareImg with userId and mallId to "/api/mallset/malllSave" and returns
 * the Integer from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 这里主要修改商城名称
 */
public class ShopMallSaveInterface extends WebInterfaceBase<Integer> {

    public ShopMallSaveInterface() {
        mUrlC = "/api/mallset/malllSave";
    }

    /**
     * Order is userId, mallId, title, shareImg at indexes 0 to 3, and all four are read on every
     * call.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//用户id
        map.put("mallId", obj[1]);//商城id
        map.put("title", obj[2]);//商城名称
        map.put("shareImg", obj[3]);//分享图片
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String dataJson) {
        return OperationJson.isReturnSuccess(dataJson);
    }
}
