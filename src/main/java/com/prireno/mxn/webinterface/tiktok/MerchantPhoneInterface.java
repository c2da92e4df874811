/*
 * Calls the telNumber endpoint. inboxJson packs three ids from positional arguments, and unboxJson
 * returns the status Integer from isReturnSuccess without parsing a body.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class MerchantPhoneInterface extends WebInterfaceBase<Integer>{


    public MerchantPhoneInterface() {
        mUrlC = "/api/merchant/telNumber";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Order is userId, merchantId, objectMerchantId, the same argument layout as the
        // browse-number request.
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
