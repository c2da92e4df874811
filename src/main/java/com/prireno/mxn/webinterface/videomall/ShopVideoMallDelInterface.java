/*
 * Sends userId, mallVideoId and productId to "/api/mallset/videoSizeDel" and returns the Integer
 * from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 视频库商品删除
 */
public class ShopVideoMallDelInterface extends WebInterfaceBase<Integer> {
    public ShopVideoMallDelInterface() {
        mUrlC = "/api/mallset/videoSizeDel";
    }

    /**
     * Index 1 is the mall video id and index 2 the product id; swapping them sends each value
     * under the other key.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//账户id
        map.put("mallVideoId", obj[1]);//商城视频id
        map.put("productId", obj[2]);//商品id
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String dataJson) {
        return OperationJson.isReturnSuccess(dataJson);
    }
}
