/*
 * Fetches a poster image for a video account id, and reads the reply's "data" object into a
 * GoodsImg.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.workstation.GoodsImg;

import java.util.HashMap;
import java.util.Map;

//获取视频号海报
public class VideoPosterInterface extends WebInterfaceBase<GoodsImg> {

    public VideoPosterInterface() {
        mUrlC = "/api/merchantvideo/videoPoster";
    }

    /*
 {
	"videoId" :1, //视频号id
	}
    */
    @Override
    public String inboxJson(Object[] values) {
        // Only values[0] is used, so a one-element array is enough.
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", values[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public GoodsImg unboxJson(String jsonString) {
        // Takes the "data" member from the raw reply first, then converts that member into a
        // GoodsImg.
        return OperationJson.unboxJsonObject(OperationJson.unboxJsonObject(jsonString, "data"), GoodsImg.class);
    }
}
