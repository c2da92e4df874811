/*
 * Binds a bank card: six positional arguments are packed into a map under fixed keys and sent to
 * the bank save endpoint, and the reply is reduced to the Integer from isReturnSuccess.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定银行卡
 *
 */
public class BankSaveInterface extends WebInterfaceBase<Integer>{


    public BankSaveInterface() {
        mUrlC = "/api/merchantwithdraw/bankSave";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Order is fixed: objects[0..5] map to userId, merchantId, bank, bankCard, bankName,
        // toBank, so a caller that swaps two entries sends each value under the wrong key.
        Map<String, Object> body = new HashMap<>();
        body.put("userId",objects[0]);
        body.put("merchantId",objects[1]);
        body.put("bank",objects[2]);
        body.put("bankCard",objects[3]);
        body.put("bankName",objects[4]);
        // HashMap accepts null values, so a null argument is stored under its key rather than
        // rejected here.
        body.put("toBank",objects[5]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public Integer unboxJson(String result) {
        return OperationJson.isReturnSuccess(result);
    }
}
