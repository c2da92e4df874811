/*
 * Submits a withdrawal under the merchantinvite path, using the same nine keys and order as
 * WithdrawAddInterface plus logIds; the reply is reduced to the Integer from isReturnSuccess.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交提现申请
 *
 */
public class WithdrawAddInvInterface extends WebInterfaceBase<Integer>{
    public WithdrawAddInvInterface() {
        mUrlC = "/api/merchantinvite/withdrawAdd";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Arguments 0 to 8 follow WithdrawAddInterface exactly, so a caller can reuse that
        // ordering and append logIds.
        Map<String, Object> param = new HashMap<>();
        param.put("userId",objects[0]);
        param.put("merchantId", objects[1]);
        param.put("money",objects[2]);
        param.put("remark",objects[3]);
        param.put("type",objects[4]);
        param.put("toBank",objects[5]);
        param.put("bank",objects[6]);
        param.put("bankCard",objects[7]);
        param.put("bankName",objects[8]);
        // logIds is the tenth argument, so the array needs at least ten entries; the value goes
        // into the map as passed.
        param.put("logIds",objects[9]);

        return OperationJson.inboxWithToken(param);
    }

    @Override
    public Integer unboxJson(String result) {

        return OperationJson.isReturnSuccess(result);
    }
}
