/*
 * Fetches a live room's bulletin by its live id. The data part of the reply is read into a
 * SocketMsgBean with OperationJson.unboxJsonObject, the same helper the create-live and close-room
 * requests use.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.SocketMsgBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取直播间公告
 */

public class BulletinInfoInterface extends WebInterfaceBase<SocketMsgBean> {
    public BulletinInfoInterface() {
        mUrlC = "/api/liveaide/bulletinInfo";
    }

    @Override
    public String inboxJson(Object... parms) {
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("liveId",parms[0]);
        return OperationJson.inboxWithToken(tempMap);
    }

    @Override
    public SocketMsgBean unboxJson(String result) {
        // SocketMsgBean here is only the target class. The extracted data must use its field names
        // for Gson-style mapping to fill it.
        return OperationJson.unboxJsonObject(getJsonData(result),SocketMsgBean.class);
    }
}
