/*
 * Builds and parses the footprint list request: the constructor stores the endpoint path in the
 * inherited mUrlC, inboxJson maps positional arguments to named parameters for
 * OperationJson.inboxWithToken, and unboxJson parses what getJsonData returns into a VideoListBean
 * with Gson.
 */
package com.prireno.mxn.webinterface.foot;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.tiktok.VideoListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 足迹画廊
 */

public class FootListInterface extends WebInterfaceBase<VideoListBean> {

    public FootListInterface() {
        mUrlC = "/api/merchantvideo/footprintList";
    }

    /**
     * Expects at least four arguments in the order userId, page, merchantId, type; a shorter array
     * throws ArrayIndexOutOfBoundsException before inboxWithToken is called.
     */
    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        //添加需要的参数
        map.put("userId",args[0]);
        map.put("page",args[1]);
        map.put("merchantId",args[2]);
        map.put("type",args[3]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public VideoListBean unboxJson(String jsonAll) {
        //返回数据解析生成的实体类
        return new Gson().fromJson(getJsonData(jsonAll), VideoListBean.class);
    }
}
