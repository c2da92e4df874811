/*
 * Fetches the register info record for a mobile number. inboxJson sends arg[0] as mobile, and
 * unboxJson converts the reply's data into a ShopInfo.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.ShopInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:  获取完善详情
 */

public class GetCompleteDetailsInterface extends WebInterfaceBase<ShopInfo> {

    public GetCompleteDetailsInterface() {
        this.mUrlC = "/api/register/info";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", arg[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ShopInfo unboxJson(String json) {
        return OperationJson.unboxJsonObject(getJsonData(json), ShopInfo.class);
    }
}
