/*
 * Requests "/api/system/appShare" with userId, merchantId and liveId and parses the reply's data
 * part into a ShopShareMall; ShopShareInterface uses the same path and result type but sends
 * mallId in place of liveId.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.videomall.ShopShareMall;

import java.util.HashMap;
import java.util.Map;

public class LiveShareInterface extends WebInterfaceBase<ShopShareMall>{
    public LiveShareInterface() {
        mUrlC = "/api/system/appShare";
    }

    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//用户id
        map.put("merchantId", obj[1]);//商户id
        map.put("liveId", obj[2]);//直播id
        return OperationJson.inboxWithToken(map);
    }

    /**
     * A new Gson is built on each call, so no parser state is kept between replies.
     */
    @Override
    public ShopShareMall unboxJson(String dataJson) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(dataJson), ShopShareMall.class);
    }
}
