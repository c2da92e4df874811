/*
 * Wraps the union info call: inboxJson sends a merchant id through OperationJson.inboxWithToken,
 * and unboxJson, unlike its Gson-based siblings, passes the data part of the reply to
 * OperationJson.unboxJsonObjectTemp to build a UnionInfoBean.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.union.UnionInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取联盟所有信息
 */
public class UnionInfoInterface extends WebInterfaceBase<UnionInfoBean> {

    public UnionInfoInterface() {
        mUrlC = "/api/union/unionInfo";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();

        // Only index 0 is read, so any further arguments are ignored.
        map.put("merchantId", arg[0]);

        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionInfoBean unboxJson(String json) {
        return OperationJson.unboxJsonObjectTemp(getJsonData(json), UnionInfoBean.class);
    }
}
