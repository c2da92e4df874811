/*
 * Requests one page of withdrawal records for a user and merchant from the merchantwithdraw path
 * and parses the data part of the reply into a WithDrawPageInfo.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.bank.WithDrawPageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现记录列表
 *
 */
public class WithdrawListInterface extends WebInterfaceBase<WithDrawPageInfo> {

    public WithdrawListInterface() {
        mUrlC = "/api/merchantwithdraw/withdrawList";
    }


    @Override
    public String inboxJson(Object[] objects) {
        // objects[0] userId, objects[1] merchantId, objects[2] page; fewer than three entries
        // throws ArrayIndexOutOfBoundsException.
        Map<String, Object> body = new HashMap<>();
        body.put("userId",objects[0]);
        body.put("merchantId", objects[1]);
        body.put("page",objects[2]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public WithDrawPageInfo unboxJson(String result) {
        Gson gson = new Gson();
        // Gson fills WithDrawPageInfo by field name and skips unknown JSON names.
        return gson.fromJson(getJsonData(result), WithDrawPageInfo.class);
    }
}
