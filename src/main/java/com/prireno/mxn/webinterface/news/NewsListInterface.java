/*
 * Fetches one page of the news list from seven positional arguments and parses the data part of
 * the reply into NewsListBean with Gson.
 */
package com.prireno.mxn.webinterface.news;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.news.NewsListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:资讯列表
 * 传入参数：页数-标签id-搜索内容-sum-isImg-用户id-商户id
 * 返回数据：NewsListBean
 */

public class NewsListInterface extends WebInterfaceBase<NewsListBean> {

    public NewsListInterface() {
        this.mUrlC = "/api/news/newList";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Seven elements are required in this exact order; a shorter array throws
        // ArrayIndexOutOfBoundsException, and because sum and isImg are passed through unchecked,
        // a swapped pair still builds a request with the values under the wrong keys.
        map.put("page", args[0]);
        map.put("labelId", args[1]);
        map.put("txt", args[2]);
        map.put("sum", args[3]);
        map.put("isImg", args[4]);
        map.put("userId", args[5]);
        map.put("merchantId", args[6]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public NewsListBean unboxJson(String str) {
        String json = getJsonData(str);
        Gson gson = new Gson();
        return gson.fromJson(json, NewsListBean.class);
    }
}
