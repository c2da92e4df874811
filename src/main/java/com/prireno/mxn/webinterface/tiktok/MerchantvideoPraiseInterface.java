/*
 * Calls the praise endpoint. inboxJson packs four positional arguments, and unboxJson returns the
 * isReturnSuccess Integer for the raw response.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/*
* 视频点赞
* */
public class MerchantvideoPraiseInterface extends WebInterfaceBase<Integer> {

    public MerchantvideoPraiseInterface() {
        mUrlC = "/api/merchantvideo/praise";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Here videoId is args[1] and merchantId comes last at args[3], unlike the play requests
        // where merchantId is args[1]. isPraise is sent without any check on its value.
        map.put("userId", args[0]);
        map.put("videoId", args[1]);
        map.put("isPraise", args[2]);
        map.put("merchantId", args[3]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
