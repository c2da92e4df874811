/*
 * Builds the request for deleting a group-buy activity and reads its reply. The constructor stores
 * the endpoint path in the inherited mUrlC. inboxJson turns a positional argument array into a
 * keyed map for OperationJson.inboxWithToken. unboxJson reduces the reply to the Integer that
 * OperationJson.isReturnSuccess gives.
 */
package com.prireno.mxn.webinterface.joint;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 *   拼团活动删除
 */

public class JointDelInterface extends WebInterfaceBase<Integer> {

    public JointDelInterface() {
        mUrlC = "/api/tooljoint/jointDel";
    }

    @Override
    public String inboxJson(Object[] obj) {
        // obj needs at least two elements, the merchant id at index 0 and the activity id at index
        // 1; a shorter array throws ArrayIndexOutOfBoundsException.
        Map<String,Object> mapInPro= new HashMap<>();
        mapInPro.put("merchantId",obj[0]);//	登入的商户id
        mapInPro.put("jointId",obj[1]);//	拼团的id

        return OperationJson.inboxWithToken(mapInPro);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
