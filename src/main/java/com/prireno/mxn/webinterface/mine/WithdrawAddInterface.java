/*
 * Submits a withdrawal request: nine positional arguments covering the amount, remark, type and
 * bank details are packed under fixed keys, and the reply is reduced to the Integer from
 * isReturnSuccess.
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
public class WithdrawAddInterface extends WebInterfaceBase<Integer> {


    public WithdrawAddInterface() {
        mUrlC = "/api/merchantwithdraw/withdrawAdd";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Order is fixed: objects[0..8] map to userId, merchantId, money, remark, type, toBank,
        // bank, bankCard, bankName; a shorter array throws ArrayIndexOutOfBoundsException.
        Map<String, Object> param = new HashMap<>();
        param.put("userId",objects[0]);
        param.put("merchantId", objects[1]);
        // money is stored as passed, with no conversion or range check here.
        param.put("money",objects[2]);
        param.put("remark",objects[3]);
        param.put("type",objects[4]);
        param.put("toBank",objects[5]);
        param.put("bank",objects[6]);
        param.put("bankCard",objects[7]);
        param.put("bankName",objects[8]);

        return OperationJson.inboxWithToken(param);
    }

    @Override
    public Integer unboxJson(String result) {

        return OperationJson.isReturnSuccess(result);
    }
}
