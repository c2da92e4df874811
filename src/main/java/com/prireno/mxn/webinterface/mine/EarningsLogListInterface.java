/*
 * Requests one page of earnings records for a merchant and parses the data part of the reply into
 * an InvitationBean with Gson.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.invitation.InvitationBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 收益记录列表
 *
 */
public class EarningsLogListInterface extends WebInterfaceBase<InvitationBean>{


    public EarningsLogListInterface() {
        mUrlC = "/api/merchantwithdraw/earningsLogList";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Only merchantId (objects[0]) and page (objects[1]) are sent; no userId is included.
        Map<String, Object> body = new HashMap<>();
        body.put("merchantId",objects[0]);
        body.put("page",objects[1]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public InvitationBean unboxJson(String result) {
        Gson gson = new Gson();
        // The target type is InvitationBean, so the reply's data must use that bean's field names
        // to be filled.
        return gson.fromJson(getJsonData(result), InvitationBean.class);
    }
}
