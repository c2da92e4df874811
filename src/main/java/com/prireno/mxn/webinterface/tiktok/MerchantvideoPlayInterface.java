/*
 * Calls the play endpoint. inboxJson packs user, merchant and video ids, and unboxJson returns the
 * isReturnSuccess Integer for the raw response. The playOver request takes the same three
 * arguments in the same order.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/*
* 视频观看开始
* */
public class MerchantvideoPlayInterface extends WebInterfaceBase<Integer> {

    public MerchantvideoPlayInterface() {
        mUrlC = "/api/merchantvideo/play";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);  //用户id
        map.put("merchantId", args[1]);  //商户id
        map.put("videoId", args[2]);  //视频ID

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
