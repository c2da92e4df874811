/*
 * Fetches product details for a video: the constructor sets the endpoint path, inboxJson sends
 * videoId and productId from the first two arguments in that order, and unboxJson parses what
 * getJsonData returns into a GiftDetailInterBean with Gson.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.home.GiftDetailInterBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: <抖音视频详情><br>
 */
public class TiktokDetailMainInterface extends WebInterfaceBase<GiftDetailInterBean> {
    public TiktokDetailMainInterface() {
        mUrlC = "/api/merchantvideoproduct/productDetail";
    }
    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        //添加需要的参数
        map.put("videoId",args[0]);
        map.put("productId",args[1]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    /**
     * Reuses the gift detail bean, so this reply is read with the same fields as the one in
     * GiftDetailInterface.
     */
    @Override
    public GiftDetailInterBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll),GiftDetailInterBean.class);
    }
}
