/*
 * Requests a merchant's content list and turns the reply into a CircleDetailBean. The constructor
 * stores the content-list path in mUrlC, inboxJson maps seven positional arguments to named
 * fields, and unboxJson parses the getJsonData result with Gson.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.circle.CircleDetailBean;

import java.util.HashMap;
import java.util.Map;

public class MerChantCircleInterface extends WebInterfaceBase<CircleDetailBean> {


    public MerChantCircleInterface() {
        mUrlC = "/api/merchantdish/contentList";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // args[0] through args[6] become objectMerchantId, page, sum, merchantId, labelId, typeId
        // and txt, so fewer than seven elements throw ArrayIndexOutOfBoundsException.
        map.put("objectMerchantId", args[0]);
        map.put("page", args[1]);
        map.put("sum", args[2]);  //条数
        map.put("merchantId", args[3]);
        map.put("labelId", args[4]);
        map.put("typeId", args[5]);  //2视频
        map.put("txt", args[6]);  //关键字

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public CircleDetailBean unboxJson(String s) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(s),CircleDetailBean.class);
    }
}
