/*
 * Requests one page of balance details for a merchant and parses the data part of the reply into a
 * BalancePageInfo with Gson.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.bank.BalancePageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额明细
 *
 */
public class BalanceListInterface extends WebInterfaceBase<BalancePageInfo>{

    public BalanceListInterface() {
        mUrlC = "/api/merchant/balanceList";
    }


    @Override
    public String inboxJson(Object[] objects) {
        // Arguments are positional: objects[0] is sent as merchantId and objects[1] as page; an
        // array shorter than two throws ArrayIndexOutOfBoundsException.
        Map<String, Object> body = new HashMap<>();
        body.put("merchantId",objects[0]);
        body.put("page",objects[1]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public BalancePageInfo unboxJson(String result) {
        Gson gson = new Gson();
        // Gson fills BalancePageInfo by matching JSON names to field names and skips names it has
        // no field for.
        return gson.fromJson(getJsonData(result), BalancePageInfo.class);
    }
}
