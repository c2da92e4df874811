/*
 * Calls the newIsRead endpoint with the news id and user id. The getJsonData result is decoded
 * into NewIsRead via unboxJsonObjectTemp, the same result type and parsing as the news content
 * request.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.tiktok.NewIsRead;

import java.util.HashMap;
import java.util.Map;

/*
*快讯是否读
* */
public class NewIsReadInterface extends WebInterfaceBase<NewIsRead> {


    public NewIsReadInterface() {
        mUrlC = "/api/news/newIsRead";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Only two elements are read, so extra elements in args are ignored; fewer than two throw
        // ArrayIndexOutOfBoundsException.
        map.put("newId", args[0]);
        map.put("userId", args[1]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public NewIsRead unboxJson(String s) {
        return OperationJson.unboxJsonObjectTemp(getJsonData(s), NewIsRead.class);
    }
}
