package com.prireno.mxn.webinterface.mine.feedback;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.my.feedback.Feedback;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:添加意见反馈
 * 传入参数：用户id-反馈内容
 * 返回数据：Feedback
 */

public class AddFeedbackListInterface extends WebInterfaceBase<Feedback> {

    public AddFeedbackListInterface() {
        this.mUrlC = "/api/opinion/contentAdd";
    }

    /**
     * Order matters: args[0] is the user id and args[1] the feedback text; fewer than two
     * elements throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);
        map.put("content", args[1]);
        return OperationJson.inboxWithToken(map);
    }

    /**
     * Parses only the getJsonData part into Feedback.
     */
    @Override
    public Feedback unboxJson(String str) {
        return OperationJson.unboxJsonObject(getJsonData(str), Feedback.class);
    }
}
