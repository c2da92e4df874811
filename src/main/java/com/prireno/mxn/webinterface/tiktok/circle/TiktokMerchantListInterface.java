/*
 * Requests one page of applying merchants, filtered by keyword, state and user. inboxJson maps six
 * positional arguments onto request keys for OperationJson.inboxWithToken, and unboxJson turns the
 * extracted data into a JointMerchantBean with Gson.
 */
package com.prireno.mxn.webinterface.tiktok.circle;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.joint.JointMerchantBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：申请商家列表
 */
public class TiktokMerchantListInterface extends WebInterfaceBase<JointMerchantBean> {

    public TiktokMerchantListInterface() {
        this.mUrlC = "/api/merchantdish/applyList";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Six elements are read by index, so objects must hold at least six. A null element is
        // kept as a null value, since HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        /*当前登陆商家id*/
        map.put("merchantId",objects[0]);
        /*分页*/
        map.put("page",objects[1]);
        /*条数*/
        map.put("sum",objects[2]);
        /*商家名称关键字*/
        map.put("txt",objects[3]);
        /*1同意 2拒绝 3未操作*/
        map.put("state",objects[4]);
        /*用户id*/
        map.put("userId",objects[5]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public JointMerchantBean unboxJson(String result) {
        Gson gson =  new Gson();
        // Malformed extracted data makes Gson throw JsonSyntaxException to the caller.
        return  gson.fromJson(getJsonData(result), JointMerchantBean.class);
    }
}
