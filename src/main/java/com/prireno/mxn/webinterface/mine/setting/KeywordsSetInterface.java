package com.prireno.mxn.webinterface.mine.setting;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:设置商户关键词
 * 传入参数：用户id-关键词
 * 返回数据：是否成功
 */
public class KeywordsSetInterface extends WebInterfaceBase<Integer> {

    public KeywordsSetInterface() {
        this.mUrlC = "/api/merchant/keywordsSet";
    }

    /**
     * args[0] is the user id and args[1] the keywords, passed through as given; fewer than two
     * elements throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);
        map.put("keywords", args[1]);
        return OperationJson.inboxWithToken(map);
    }

    /**
     * Uses the raw response rather than getJsonData.
     */
    @Override
    public Integer unboxJson(String str) {
        return OperationJson.isReturnSuccess(str);
    }
}
