/*
 * Builds the request for one page of notices from a page number and a user id, and parses the data
 * part of the reply into a NoticePageInfo with Gson.
 */
package com.prireno.mxn.webinterface.mine.notice;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.my.notice.NoticePageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:获取消息列表
 * 传入参数：页数-用户id
 * 返回数据：NoticePageInfo
 */

public class NoticeListInterface extends WebInterfaceBase<NoticePageInfo> {

    public NoticeListInterface() {
        this.mUrlC = "/api/system/getNoticeList";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Page comes first and user id second here, the reverse of FeedbackListInterface, so
        // arguments must not be passed in that class's order.
        map.put("page",args[0]);
        map.put("userId",args[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public NoticePageInfo unboxJson(String str) {
        String json = getJsonData(str);
        Gson gson = new Gson();
        return gson.fromJson(json,NoticePageInfo.class);
    }
}
