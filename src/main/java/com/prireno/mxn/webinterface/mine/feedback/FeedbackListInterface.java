package com.prireno.mxn.webinterface.mine.feedback;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.my.feedback.FeedbackPageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:查询意见反馈列表
 * 传入参数：用户id-页数
 * 返回数据：FeedbackPageInfo
 */

public class FeedbackListInterface extends WebInterfaceBase<FeedbackPageInfo> {

    public FeedbackListInterface() {
        this.mUrlC = "/api/opinion/contentList";
    }

    /**
     * Positional: args[0] is the user id and args[1] the page; a shorter array throws
     * ArrayIndexOutOfBoundsException, and extra elements are ignored.
     */
    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);
        map.put("page", args[1]);
        return OperationJson.inboxWithToken(map);
    }

    /**
     * Gson returns null when the extracted data is null, and throws JsonSyntaxException on
     * malformed JSON.
     */
    @Override
    public FeedbackPageInfo unboxJson(String str) {
        String json = getJsonData(str);
        Gson gson = new Gson();
        return gson.fromJson(json, FeedbackPageInfo.class);
    }
}
