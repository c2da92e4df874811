/*
 * Requests the videoList endpoint and parses the reply into a VideoListBean. inboxJson spreads ten
 * positional arguments over named fields, and unboxJson decodes the getJsonData result with a
 * fresh Gson.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.tiktok.VideoListBean;

import java.util.HashMap;
import java.util.Map;

/*
* 首页视频列表接口
* */
public class VideoListListInterface extends WebInterfaceBase<VideoListBean> {

    public VideoListListInterface() {
        mUrlC = "/api/merchantvideo/videoList";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // All ten slots, args[0] to args[9], are read unconditionally. Callers must therefore pass
        // a ten-element array even for values they leave unset, in the order merchantId, page,
        // sum, txt, type, objectMerchantId, orderBy, userId, objectId, isProduct; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        map.put("merchantId", args[0]);
        map.put("page", args[1]);
        map.put("sum", args[2]);
        map.put("txt", args[3]);
        map.put("type", args[4]);  //搜索查询全部查询 1全部查询  传0查询
        map.put("objectMerchantId", args[5]);  //当为1时候填入用户ID
        map.put("orderBy", args[6]);  // 为0的时候是推荐 1最新  2点赞最多 3购物车最多
        map.put("userId", args[7]);  // 用户ID通过关注和否单独查询视频
        map.put("objectId", args[8]);  // 查询商户视频   objectMerchantId 当为2 或者3的时候 objectId指视频id
        map.put("isProduct", args[9]);  // 只查询加入购物车或或者加入购物  为0全部查询 否则只查询加入购物车的视频

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public VideoListBean unboxJson(String s) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(s), VideoListBean.class);
    }
}
