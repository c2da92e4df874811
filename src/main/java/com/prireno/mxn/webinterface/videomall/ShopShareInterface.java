/*
 * Requests "/api/system/appShare" with userId, merchantId and mallId and parses the reply's data
 * part into a ShopShareMall with Gson; LiveShareInterface calls the same path with the same result
 * type, sending liveId where this sends mallId.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.videomall.ShopShareMall;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 商城分享
 */
public class ShopShareInterface extends WebInterfaceBase<ShopShareMall> {

    public ShopShareInterface() {
        mUrlC = "/api/system/appShare";
    }

    /**
     * obj[1] is the merchant id and obj[2] the mall id; no liveId key is put, which is how the two
     * share requests differ.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//账户id
        map.put("merchantId", obj[1]);//商户id
        map.put("mallId", obj[2]);//商城id
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ShopShareMall unboxJson(String dataJson) {
        Gson gson =new Gson();
        return gson.fromJson(getJsonData(dataJson), ShopShareMall.class);
    }
}
