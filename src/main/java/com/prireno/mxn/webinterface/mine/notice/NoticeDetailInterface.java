package com.prireno.mxn.webinterface.mine.notice;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.my.notice.NoticeDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:获取消息详情
 * 传入参数：消息id
 * 返回数据：NoticeDetail
 */
public class NoticeDetailInterface extends WebInterfaceBase<NoticeDetail> {

    public NoticeDetailInterface() {
        this.mUrlC = "/api/system/getPact";
    }

    /**
     * The message id goes under the key "newsId", the same key ReadDelNoticeInterface uses for
     * marking; args[0] must be present.
     */
    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("newsId",args[0]);
        return OperationJson.inboxWithToken(map);
    }

    /**
     * Null data from getJsonData gives a null NoticeDetail.
     */
    @Override
    public NoticeDetail unboxJson(String str) {
        String json = getJsonData(str);
        Gson gson = new Gson();
        return gson.fromJson(json,NoticeDetail.class);
    }
}
