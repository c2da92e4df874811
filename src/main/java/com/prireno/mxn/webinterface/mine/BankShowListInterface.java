/*
 * Fetches the bank card view for a user and merchant and parses the data part of the reply into
 * ViewBankData with Gson.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.bank.ViewBankData;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看银行卡
 *
 */
public class BankShowListInterface extends WebInterfaceBase<ViewBankData> {


    public BankShowListInterface() {
        mUrlC = "/api/merchantwithdraw/bankShow";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // objects[0] is sent as userId and objects[1] as merchantId; any further array entries are
        // ignored.
        Map<String, Object> body = new HashMap<>();
        body.put("userId",objects[0]);
        body.put("merchantId",objects[1]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public ViewBankData unboxJson(String result) {
        Gson gson = new Gson();
        // A new Gson is built on each call, so no parser state is kept between requests.
        return gson.fromJson(getJsonData(result), ViewBankData.class);
    }
}
