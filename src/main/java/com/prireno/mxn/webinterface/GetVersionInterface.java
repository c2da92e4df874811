/*
 * Fetches version info from the server and converts the data part of the reply into a VersionBean.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.VersionBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 更新版本信息
 */

public class GetVersionInterface extends WebInterfaceBase<VersionBean> {

    public GetVersionInterface() {
        this.mUrlC = "/api/system/getMxnVersion";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public VersionBean unboxJson(String json) {
        return OperationJson.unboxJsonObject(getJsonData(json), VersionBean.class);
    }
}
