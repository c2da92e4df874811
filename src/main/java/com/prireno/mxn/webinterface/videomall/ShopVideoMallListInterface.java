/*
 * Requests "/api/mallset/videoSizeList" with userId, mallId and mallVideoId and parses the data
 * part of the reply into a ShopVideoMallListBean, the same result type UnionVideoMallListInterface
 * returns for its endpoint.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.videomall.ShopVideoMallListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 视频库商品列表
 */
public class ShopVideoMallListInterface extends WebInterfaceBase<ShopVideoMallListBean> {

    public ShopVideoMallListInterface() {
        mUrlC = "/api/mallset/videoSizeList";

    }

    /**
     * Unlike UnionVideoMallListInterface, no page key is sent; the order is userId, mallId,
     * mallVideoId at indexes 0 to 2.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//账户id
        map.put("mallId", obj[1]);//商城id
        map.put("mallVideoId", obj[2]);//商城视频id
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ShopVideoMallListBean unboxJson(String dataJson) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(dataJson), ShopVideoMallListBean.class);
    }
}
