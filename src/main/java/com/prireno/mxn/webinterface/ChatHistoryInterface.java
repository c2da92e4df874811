/*
 * Loads one page of chat records for a live room and returns them as a List of Msg. inboxJson
 * reads page from parms[0] and liveId from parms[1]. unboxJson passes getJsonData's extract and
 * the Msg class to OperationJson.unboxJsonObjectList.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.Msg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取历史聊天记录
 */

public class ChatHistoryInterface extends WebInterfaceBase<List<Msg>> {
    public ChatHistoryInterface() {
        mUrlC = "/api/live/bbsList";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String, Object> tempMap = new HashMap<>();

        // Page is the first argument, so a caller holding only a live id must still pass a page
        // value ahead of it.
        tempMap.put("page", parms[0]);
        tempMap.put("liveId", parms[1]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public List<Msg> unboxJson(String result) {
        return OperationJson.unboxJsonObjectList(getJsonData(result), Msg.class);
    }
}
