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
    public String inboxJson(Object[] s) {
        // Needs seven arguments, with contentId last. title, labelIds and fileStr go into the map
        // as given, so any joining of several labels or files happens before the call.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", s[0]);
        map.put("merchantId", s[1]);
        map.put("title", s[2]);  //发布内容
        map.put("labelIds", s[3]);
        map.put("fileStr", s[4]);
        //1文章 2视频
        map.put("type", s[5]);
        map.put("contentId", s[6]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
