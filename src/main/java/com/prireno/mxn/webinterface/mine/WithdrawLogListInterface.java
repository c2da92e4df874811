/*
 * Requests one page of withdrawal records from the merchantinvite path, keyed by merchant only,
 * and parses the data part of the reply into a WithdrawLogBean.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.my.WithdrawLogBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现记录列表
 *
 */
public class WithdrawLogListInterface extends WebInterfaceBase<WithdrawLogBean> {

    public WithdrawLogListInterface() {
        mUrlC = "/api/merchantinvite/withdrawLogList";
    }


    @Override
    public String inboxJson(Object[] objects) {
        // objects[0] is merchantId and objects[1] is page; unlike WithdrawListInterface, no userId
        // is sent.
        Map<String, Object> body = new HashMap<>();
        body.put("merchantId", objects[0]);
        body.put("page",objects[1]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public WithdrawLogBean unboxJson(String result) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(result), WithdrawLogBean.class);
    }
}
