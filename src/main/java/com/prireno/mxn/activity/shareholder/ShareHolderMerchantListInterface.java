/*
 * Builds the request body for the applyList endpoint from six positional arguments and parses the
 * reply into a JointMerchantBean with Gson.
 */
package com.prireno.mxn.activity.shareholder;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.joint.JointMerchantBean;

import java.util.HashMap;
import java.util.Map;

public class ShareHolderMerchantListInterface extends WebInterfaceBase<JointMerchantBean> {
    public ShareHolderMerchantListInterface() {
        mUrlC = "/api/merchantdish/applyList";
    }


    @Override
    public String inboxJson(Object[] objs) {
        // objs must hold at least six entries in this order: merchantId, page, sum, txt, state,
        // userId; fewer throws ArrayIndexOutOfBoundsException.
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId",objs[0]);
        map.put("page",objs[1]);
        map.put("sum",objs[2]);
        map.put("txt",objs[3]);
        map.put("state",objs[4]);
        map.put("userId",objs[5]);


        return OperationJson.inboxWithToken(map);
    }

    @Override
    public JointMerchantBean unboxJson(String response) {
        // Gson parses only the part of the reply that getJsonData returns.
        return new Gson().fromJson(getJsonData(response), JointMerchantBean.class);
    }

}
