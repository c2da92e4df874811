/*
 * Loads a news item's content into a NewIsRead object. inboxJson sends news id, user id and
 * merchant id, and unboxJson converts the getJsonData result with
 * OperationJson.unboxJsonObjectTemp.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.tiktok.NewIsRead;

import java.util.HashMap;
import java.util.Map;

/*
*快讯详情接口
* */
public class NewContentInterface extends WebInterfaceBase<NewIsRead> {


    public NewContentInterface() {
        mUrlC = "/api/news/newContent";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // newId is args[0] and comes before the user id. The is-read request uses the same first
        // two slots, so its two-element array is a prefix of this one.
        map.put("newId", args[0]); //快讯ID
        map.put("userId", args[1]);
        map.put("merchantId", args[2]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public NewIsRead unboxJson(String s) {
        return OperationJson.unboxJsonObjectTemp(getJsonData(s), NewIsRead.class);
    }
}
