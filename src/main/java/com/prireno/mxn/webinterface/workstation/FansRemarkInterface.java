/*
 * Submits a remark, name and mobile number for one member of a merchant as a token-wrapped
 * request, and does not parse the reply.
 */
package com.prireno.mxn.webinterface.workstation;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class FansRemarkInterface extends WebInterfaceBase<Integer> {
    public FansRemarkInterface() {
        this.mUrlC = "/api/memberfans/fansRemark";
    }
    /**
     * 组装参数
     *
     * @param params 参数
     * @return 输入Json
     */
    @Override
    public String inboxJson(Object[] params) {
        // params needs five entries in this order: merchantId, memberId, mobile, remark, name;
        // fewer throws ArrayIndexOutOfBoundsException.
        Map<String,Object> stringMap = new HashMap<>();
        stringMap.put("merchantId",params[0]);
        stringMap.put("memberId",params[1]);
        stringMap.put("mobile",params[2]);
        stringMap.put("remark",params[3]);
        stringMap.put("name",params[4]);
        return OperationJson.inboxWithToken(stringMap);
    }

    /**
     * 解析
     *
     * @param s 输出Json
     * @return 泛型
     */
    @Override
    public Integer unboxJson(String s) {
        // The string s is never read; every call yields 1, whatever the server returned.
        return 1;
    }
}
