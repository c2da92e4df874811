/*
 * Calls the playOver endpoint. inboxJson builds the request from user, merchant and video ids, and
 * unboxJson returns the Integer that isReturnSuccess reads from the raw response.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/*
* 视频观看结束
* */
public class MerchantvideoPlayOverInterface extends WebInterfaceBase<Integer> {

    public MerchantvideoPlayOverInterface() {
        mUrlC = "/api/merchantvideo/playOver";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // The argument layout matches the play request exactly, so the same array can be passed to
        // both.
        map.put("userId", args[0]);  //用户id
        map.put("merchantId", args[1]);  //商户id
        map.put("videoId", args[2]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
