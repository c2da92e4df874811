/*
 * Calls the browse-number endpoint. inboxJson packs three ids, and unboxJson returns the Integer
 * from OperationJson.isReturnSuccess on the raw response rather than a parsed bean.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class MerchantBrowseNumberInterface extends WebInterfaceBase<Integer> {

    public MerchantBrowseNumberInterface() {
        mUrlC = "/api/merchant/browseNumber";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Callers pass userId, merchantId and objectMerchantId in that order; at least three
        // elements are needed or this line and the next throw.
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        map.put("objectMerchantId", args[2]);
        return OperationJson.inboxWithToken(map);
    }


    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
