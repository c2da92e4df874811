/*
 * Requests a page of public live sessions filtered by state and keyword, and turns the data part
 * of the reply into a LivePage.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.page.LivePage;

import java.util.HashMap;
import java.util.Map;

//公开直播列表
public class PublicLiveListInterface extends WebInterfaceBase<LivePage> {

    public PublicLiveListInterface() {
        mUrlC = "/api/livepublic/liveList";
    }

    /*
    {
	"userId":"1", //用户Id
	"page":1, //页数
	"state" :0, //主播直播状态 0未开启，1 开启
	"txt" : "关键词",
	}
     */
    @Override
    public String inboxJson(Object[] values) {
        // Reads four positional entries: {"1", 1, 0, "kw"} gives userId "1", page 1, state 0, txt
        // "kw".
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("page", values[1]);
        map.put("state", values[2]);
        map.put("txt", values[3]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public LivePage unboxJson(String jsonString) {
        // Converts with OperationJson.unboxJsonObjectTemp, whereas the order and product list
        // endpoints above use Gson directly.
        return OperationJson.unboxJsonObjectTemp(getJsonData(jsonString), LivePage.class);
    }

}
