/*
 * Saves the top and bottom announcement texts of a live session for a user and merchant; the reply
 * is not parsed.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//保存公告
public class SaveAnnounceInterface extends WebInterfaceBase<Integer> {

    public SaveAnnounceInterface() {
        mUrlC = "/api/liveaide/bulletinSave";
    }

    /*
    直播公告
{
	"userId":6, //主播用户id
	"liveId" :1, //直播id
	"merchantId" :1, //商家id
	"topText":"今晚大家可以拿到3到5折。" //上文案输入
	"underText":"11111下文案输入" //下文案输入
}
     */
    @Override
    public String inboxJson(Object[] values) {
        // Needs five entries, in the order userId, liveId, merchantId, topText, underText; the
        // texts at indexes 3 and 4 are sent as given.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("liveId", values[1]);
        map.put("merchantId", values[2]);
        map.put("topText", values[3]);
        map.put("underText", values[4]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        // Returns the fixed result 1, whatever the reply contains.
        return 1;
    }
}
