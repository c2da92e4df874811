/*
 * Requests the share data for a group-buy or assist order and parses the data part of the reply
 * into a JointShareOrderDetailBean. The path, set in mUrlC, is under /api/toolorder. inboxJson
 * maps four positional arguments to keys.
 */
package com.prireno.mxn.webinterface.joint;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.joint.order.JointShareOrderDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团（助力）详情页-分享
 */

public class OrderDetailShareOrderInterface extends WebInterfaceBase<JointShareOrderDetailBean> {

    public OrderDetailShareOrderInterface() {
        mUrlC = "/api/toolorder/shareOrder";
    }

    @Override
    public String inboxJson(Object[] obj) {
        // obj must hold the tool id, merchant id, member id and type at indexes 0 to 3. This call
        // is not paged and is the only one here that sends a member id.
        Map<String,Object> mapInPro= new HashMap<>();
        mapInPro.put("toolId",obj[0]);//	当前拼团活动id
        mapInPro.put("merchantId",obj[1]);//	当前商户id
        mapInPro.put("memberId",obj[2]);	//当前会员id
        // The type at index 3 is passed through as is, with no check against the id given at index
        // 0.
        mapInPro.put("type",obj[3]);

        return OperationJson.inboxWithToken(mapInPro);
    }

    @Override
    public JointShareOrderDetailBean unboxJson(String json) {
        // A new Gson is made on each call; the bean gets only the fields found in the part that
        // getJsonData returns.
        return new Gson().fromJson(getJsonData(json),JointShareOrderDetailBean.class);
    }
}
