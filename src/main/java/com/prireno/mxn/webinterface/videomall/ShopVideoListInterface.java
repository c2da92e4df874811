/*
 * Requests "/api/mallset/videoList" with userId, merchantId, mallId, a page value and a
 * categoryId, and parses the part of the reply chosen by getJsonData into a ShopVideoBean with
 * Gson.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.videomall.ShopVideoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 商城视频数据
 */
public class ShopVideoListInterface extends WebInterfaceBase<ShopVideoBean> {
    public ShopVideoListInterface() {
        mUrlC = "/api/mallset/videoList";
    }

    /**
     * Five positional arguments: 0 userId, 1 merchantId, 2 mallId, 3 page, 4 categoryId; this
     * class keeps no page counter, so the caller must advance the page itself.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//用户id
        map.put("merchantId", obj[1]);//商户id
        map.put("mallId", obj[2]);//商城id
        map.put("page", obj[3]);//分页面
        map.put("categoryId", obj[4]);//分类id
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ShopVideoBean unboxJson(String dataJson) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(dataJson), ShopVideoBean.class);
    }
}
