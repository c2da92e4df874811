/*
 * Sends a paged, text-filtered fans list query and parses the reply into a FanPageInfo. The
 * constructor sets the endpoint path, inboxJson names the positional arguments and wraps them with
 * the token, and unboxJson deserializes the data portion with Gson.
 */
package com.prireno.mxn.webinterface.workstation;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.workstation.FanPageInfo;

import java.util.HashMap;
import java.util.Map;

public class FansListInterface extends WebInterfaceBase<FanPageInfo> {
    public FansListInterface() {
        this.mUrlC = "/api/memberfans/fansList";
    }
    /**
     * 组装参数
     *
     * @param params 参数
     * @return 输入Json
     */
    @Override
    public String inboxJson(Object[] params) {
        // params must hold userId, merchantId, page and txt at indexes 0 to 3; fewer than four
        // entries throws ArrayIndexOutOfBoundsException.
        Map<String,Object> stringMap = new HashMap<>();
        stringMap.put("userId",params[0]);
        stringMap.put("merchantId",params[1]);
        stringMap.put("page",params[2]);
        stringMap.put("txt",params[3]);
        return OperationJson.inboxWithToken(stringMap);
    }

    /**
     * 解析
     *
     * @param s 输出Json
     * @return 泛型
     */
    @Override
    public FanPageInfo unboxJson(String s) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(s),FanPageInfo.class);
    }
}
