/*
 * Fetches one page of group-buy activities for a merchant and parses the reply into a JointBean.
 * The constructor fixes the path in mUrlC. inboxJson maps three positional arguments to named
 * keys, and unboxJson parses the data part with Gson.
 */
package com.prireno.mxn.webinterface.joint;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.joint.JointBean;

import java.util.HashMap;
import java.util.Map;

/**
 *  拼团活动列表
 */

public class JointListInterface extends WebInterfaceBase<JointBean> {

    public JointListInterface() {
        mUrlC = "/api/tooljoint/jointList";
    }

    @Override
    public String inboxJson(Object[] obj) {
        // obj must hold merchant id, page and user id at indexes 0 to 2. The values go into the
        // map as they are, so their types and the page numbering are up to the caller.
        Map<String,Object> mapInPro= new HashMap<>();
        mapInPro.put("merchantId",obj[0]);//	当前商户id
        mapInPro.put("page",obj[1]);//	当前页数
        mapInPro.put("userId",obj[2]);//	用户id

        return OperationJson.inboxWithToken(mapInPro);
    }

    @Override
    public JointBean unboxJson(String json) {
        // A single JointBean comes back for the whole page, so any list of items has to be a field
        // of that bean.
        return new Gson().fromJson(getJsonData(json),JointBean.class);
    }
}
