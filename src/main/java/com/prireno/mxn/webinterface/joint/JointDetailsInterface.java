/*
 * Requests one group-buy activity's details by keyed ids and turns the reply into a
 * JointDetailsBean. The constructor sets the path in mUrlC, and the two overrides build the
 * request body and parse the response.
 */
package com.prireno.mxn.webinterface.joint;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.joint.JointDetailsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 商家拼团活动详情
 */
public class JointDetailsInterface extends WebInterfaceBase<JointDetailsBean> {

    public JointDetailsInterface() {
        mUrlC = "/api/tooljoint/jointDetails";
    }

    @Override
    public String inboxJson(Object[] obj) {
        // The slot order here is the reverse of the delete call: the activity id is at index 0 and
        // the merchant id at index 1.
        Map<String,Object> mapInPro= new HashMap<>();
        mapInPro.put("jointId",obj[0]);//	拼团id
        mapInPro.put("merchantId",obj[1]);//	当前商户id

        return OperationJson.inboxWithToken(mapInPro);
    }

    @Override
    public JointDetailsBean unboxJson(String json) {
        // Only the part that getJsonData extracts is parsed, and a new Gson is made on each call;
        // fields the bean does not declare are ignored.
        return new Gson().fromJson(getJsonData(json),JointDetailsBean.class);
    }


}
