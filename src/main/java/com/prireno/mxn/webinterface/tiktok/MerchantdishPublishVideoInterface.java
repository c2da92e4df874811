/*
 * Calls the video-save endpoint. inboxJson maps nine positional arguments to named fields, and
 * unboxJson returns the Integer from isReturnSuccess on the raw response.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/*
* 添加视频
* */
public class MerchantdishPublishVideoInterface extends WebInterfaceBase<Integer> {

    public MerchantdishPublishVideoInterface() {
        mUrlC = "/api/merchantvideo/videoSave";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        map.put("title", args[2]);  //发布内容
        map.put("labelIds", args[3]);
        // aliyunVideoId and videoId come from separate slots, args[4] and args[5], so swapping
        // them sends each id under the wrong key.
        map.put("aliyunVideoId", args[4]);   //视频ID
        map.put("videoId", args[5]);
        map.put("productInfo", args[6]);
        map.put("isProduct", args[7]);

        // objectVideoId is read from args[8], so the array needs at least nine elements or this
        // line throws ArrayIndexOutOfBoundsException.
        map.put("objectVideoId", args[8]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
