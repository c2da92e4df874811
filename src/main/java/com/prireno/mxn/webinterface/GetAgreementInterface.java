/*
 * Fetches an agreement record. The caller's id is sent under the key newsId, and the data part of
 * the reply is converted into an Agreement.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.Agreement;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 获取协议
 */

public class GetAgreementInterface extends WebInterfaceBase<Agreement> {

    public GetAgreementInterface() {
        this.mUrlC = "/api/system/getPact";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("newsId", arg[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Agreement unboxJson(String json) {
        return OperationJson.unboxJsonObject(getJsonData(json), Agreement.class);
    }
}
