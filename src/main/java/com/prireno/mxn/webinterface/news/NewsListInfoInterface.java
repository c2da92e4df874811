/*
 * Fetches one news item's detail from its id plus the user and merchant ids, and maps the data
 * part of the reply onto NewsListDetailBean with Gson.
 */
package com.prireno.mxn.webinterface.news;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.news.NewsListDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:资讯详情
 * 传入参数：资讯id-用户id-商户id
 * 返回数据：NewsListDetailBean
 */

public class NewsListInfoInterface extends WebInterfaceBase<NewsListDetailBean> {

    public NewsListInfoInterface() {
        this.mUrlC = "/api/news/newContent";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // The key is "newId", not the "newsId" that the notice interfaces use; all three elements
        // must be present or ArrayIndexOutOfBoundsException is thrown.
        map.put("newId", args[0]);
        map.put("userId", args[1]);
        map.put("merchantId", args[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public NewsListDetailBean unboxJson(String str) {
        String json = getJsonData(str);
        Gson gson = new Gson();
        return gson.fromJson(json, NewsListDetailBean.class);
    }
}
