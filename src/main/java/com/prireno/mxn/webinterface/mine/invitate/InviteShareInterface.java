package com.prireno.mxn.webinterface.mine.invitate;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.my.InviteShare;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:邀请分享
 * 传入参数：用户id-商户id
 * 返回数据：InviteShare
 */

public class InviteShareInterface extends WebInterfaceBase<InviteShare> {

    public InviteShareInterface() {
        this.mUrlC = "/api/merchantinvite/invite";
    }

    /**
     * Sends the user id (args[0]) and the merchant id (args[1]); swapping them still builds a
     * request, so callers must keep this order.
     */
    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        return OperationJson.inboxWithToken(map);
    }

    /**
     * Returns null if the extracted data is null.
     */
    @Override
    public InviteShare unboxJson(String str) {
        String json = getJsonData(str);
        Gson gson = new Gson();
        return gson.fromJson(json, InviteShare.class);
    }
}
