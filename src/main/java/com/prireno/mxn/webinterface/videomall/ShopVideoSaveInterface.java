/*
 * Sends a title, videoId, videoImg, categoryIds and desc with userId, merchantId, mallId and
 * mallVideoId to "/api/mallset/videoSave", and returns the Integer from
 * OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 视频添加/修改
 */
public class ShopVideoSaveInterface extends WebInterfaceBase<Integer> {

    public ShopVideoSaveInterface() {
        mUrlC = "/api/mallset/videoSave";
    }

    /**
     * Nine positional arguments are read, indexes 0 to 8, in the order of the put calls below; the
     * array must have at least nine elements, or the read at the missing index throws.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//账户id
        map.put("merchantId", obj[1]);//商户id
        map.put("mallId", obj[2]);//商城id
        map.put("title", obj[3]);//视频名称
        map.put("videoId", obj[4]);//视频id
        map.put("videoImg",obj[5]);//视频封面
        map.put("categoryIds", obj[6]);//分类id
        map.put("mallVideoId", obj[7]);//商城视频id
        map.put("desc",obj[8]);//描述
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String dataJson) {
        return OperationJson.isReturnSuccess(dataJson);
    }
}
