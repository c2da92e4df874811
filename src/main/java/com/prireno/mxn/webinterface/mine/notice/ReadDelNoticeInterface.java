/*
 * Sends a mark request for one notice, keyed by the same newsId that NoticeDetailInterface uses,
 * and reduces the reply to the Integer from OperationJson.isReturnSuccess instead of parsing a
 * bean.
 */
package com.prireno.mxn.webinterface.mine.notice;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:标记消息
 * 传入参数：消息id-用户id-标记类型
 * 返回数据：是否成功
 */

public class ReadDelNoticeInterface extends WebInterfaceBase<Integer> {

    public ReadDelNoticeInterface() {
        this.mUrlC = "/api/system/markNotice";
    }

    /**
     * args[2] is the mark type; all three elements are required.
     */
    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("newsId", args[0]);
        map.put("userId", args[1]);
        map.put("type", args[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String str) {
        // The raw response str goes straight to isReturnSuccess, without the getJsonData step that
        // the bean-returning interfaces use.
        return OperationJson.isReturnSuccess(str);
    }
}
