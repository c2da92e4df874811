/*
 * Requests one page of the merchant entries under a group-buy activity, with an extra text value,
 * and parses the reply into a JointMerchantBean. The path is set in mUrlC at construction, and the
 * request map is built from three positional arguments.
 */
package com.prireno.mxn.webinterface.joint;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.joint.JointMerchantBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 商家拼团中进行中列表
 */
public class JointMerchantListInterface extends WebInterfaceBase<JointMerchantBean> {

    public JointMerchantListInterface() {
        mUrlC = "/api/tooljoint/jointMerchantList";
    }

    @Override
    public String inboxJson(Object[] obj) {
        // Unlike most calls here, no merchant id is sent. obj holds the activity id, the page and
        // then the txt value, in that order.
        Map<String,Object> mapInPro= new HashMap<>();
        mapInPro.put("jointId",obj[0]);//	拼团id
        mapInPro.put("page",obj[1]);//	当前页数
        // Index 2 is passed through as is under the key txt, so a null element becomes a null map
        // value.
        mapInPro.put("txt",obj[2]);

        return OperationJson.inboxWithToken(mapInPro);
    }

    @Override
    public JointMerchantBean unboxJson(String json) {
        return new Gson().fromJson(getJsonData(json),JointMerchantBean.class);
    }
}
