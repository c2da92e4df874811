/*
 * Sends a bullet comment into a live session as staff, and hands back the raw reply unparsed.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//客服发送弹幕
public class SendBBsWebInterface extends WebInterfaceBase<Object> {

    public SendBBsWebInterface() {
        mUrlC = "/api/liveaide/adminBbs";
    }

    /*
    {
	"userId":6, //用户id
	"liveId" :1, //直播id
	"content" : "我是弹幕",
	}
     */
    @Override
    public String inboxJson(Object[] values) {
        // values {6, 1, "hello"} gives userId 6, liveId 1, content "hello".
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("liveId", values[1]);
        map.put("content", values[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Object unboxJson(String jsonString) {
        // The result is the reply string itself, typed as Object, so callers must cast it to use
        // it as text.
        return jsonString;
    }
}
