/*
 * Requests merchant information, sending a merchantId and an objectMerchantId, and parses the data
 * part of the reply into MerchantInfo with Gson.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.MerchantInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 商户信息
 *
 */
public class MerchantInfoInterface extends WebInterfaceBase<MerchantInfo>{

    public MerchantInfoInterface(){
        mUrlC = "/api/merchant/merchantInfo";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // objects[0] is sent as merchantId and objects[1] as objectMerchantId; swapping them sends
        // each value under the other key.
        Map<String, Object> body = new HashMap<>();
        body.put("merchantId", objects[0]);
        body.put("objectMerchantId", objects[1]);
        return OperationJson.inboxWithToken(body);
    }
    @Override
    public MerchantInfo unboxJson(String result) {
        // Fields of MerchantInfo are filled by matching JSON names; unmatched names are skipped.
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(result), MerchantInfo.class);
    }
}
