/*
 * Requests "/api/login/main" with userId and merchantId and reads the reply into a ShopMall, first
 * taking its "data" object with OperationJson and then mapping that object to the bean.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.videomall.ShopMall;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 视频橱窗
 */
public class ShopMallInterface extends WebInterfaceBase<ShopMall> {
    public ShopMallInterface() {
        mUrlC = "/api/login/main";
    }

    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//用户id
        map.put("merchantId", obj[1]);//商户id
        return OperationJson.inboxWithToken(map);
    }

    /**
     * Unlike the Gson-based interfaces here, this method does not use getJsonData; it extracts
     * "data" by key name itself.
     */
    @Override
    public ShopMall unboxJson(String dataJson) {
        String data = OperationJson.unboxJsonObject(dataJson, "data");
        return OperationJson.unboxJsonObject(data, ShopMall.class);
    }
}
