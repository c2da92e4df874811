/*
 * Fetches the label list for one merchant. inboxJson sends only the merchant id, and unboxJson
 * unwraps the response in two steps into a List of CategoryList.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.circle.setting.CategoryList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantLabelListInterface extends WebInterfaceBase<List<CategoryList>> {

    public MerchantLabelListInterface() {
        mUrlC = "/api/merchantdish/labelList";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId", args[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public List<CategoryList> unboxJson(String s) {
        // The reply is unwrapped in order: first the "data" object from the raw response, then the
        // "list" array inside it. That array string goes to unboxJsonObjectList with CategoryList
        // as the target type, and this path does not use getJsonData.
        String data = OperationJson.unboxJsonObject(s, "data");
        String list = OperationJson.unboxJsonArray(data, "list");
        return OperationJson.unboxJsonObjectList(list, CategoryList.class);
    }
}
