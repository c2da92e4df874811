/*
 * Calls the content-save endpoint. inboxJson maps seven positional arguments onto named fields,
 * and unboxJson returns the Integer that isReturnSuccess reads from the raw response.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/*
* 添加图文
* */
public class MerchantdishPublishContentInterface extends WebInterfaceBase<Integer> {

    public MerchantdishPublishContentInterface() {
        mUrlC = "/api/merchantdish/contentSave";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        map.put("title", args[2]);  //发布内容
        // labelIds and fileStr are passed through unchanged, so any combining of several labels or
        // files into one value must be done by the caller.
        map.put("labelIds", args[3]);
        map.put("fileStr", args[4]);
        //1文章 2视频
        map.put("type", args[5]);
        // contentId is always put, even when null, because HashMap accepts null values; args must
        // still hold seven elements.
        map.put("contentId", args[6]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
