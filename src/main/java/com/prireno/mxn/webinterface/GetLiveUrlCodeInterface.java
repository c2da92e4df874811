/*
 * Requests getLiveUrlCode for one liveId taken from arg[0] and converts the data part of the reply
 * into an OutLiveBean.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.OutLiveBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 获取房间ID 创建完直播后吧相关信息返回
 */

public class GetLiveUrlCodeInterface extends WebInterfaceBase<OutLiveBean> {

    public GetLiveUrlCodeInterface() {
        this.mUrlC = "/api/liveset/getLiveUrlCode";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", arg[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OutLiveBean unboxJson(String json) {
        return OperationJson.unboxJsonObject(getJsonData(json), OutLiveBean.class);
    }
}
