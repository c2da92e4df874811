/*
 * Builds the token-wrapped request for the fans detail endpoint from positional arguments and
 * parses the reply into a FansDetailData. The constructor fixes the path, inboxJson names the
 * arguments and unboxJson deserializes the extracted data with Gson.
 */
package com.prireno.mxn.webinterface.workstation;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.workstation.FansDetailData;

import java.util.HashMap;
import java.util.Map;

public class FansDetailInterface extends WebInterfaceBase<FansDetailData> {
    public FansDetailInterface() {
        this.mUrlC = "/api/memberfans/fansDetail";
    }
    /**
     * 组装参数
     *
     * @param args 参数
     * @return 输入Json
     */
    @Override
    public String inboxJson(Object[] args) {
        // args needs userId, merchantId and memberId at indexes 0 to 2; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId",args[0]);
        dataMap.put("merchantId",args[1]);
        dataMap.put("memberId",args[2]);
        return OperationJson.inboxWithToken(dataMap);
    }

    /**
     * 解析
     *
     * @param returnJson 输出Json
     * @return 泛型
     */
    @Override
    public FansDetailData unboxJson(String returnJson) {
        // If getJsonData yields null, Gson returns null; malformed JSON throws
        // JsonSyntaxException.
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(returnJson),FansDetailData.class);
    }
}
