package com.prireno.mxn.webinterface.mine.invitate;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.invitation.InvitationBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:邀请收益列表详情
 * 传入参数：被邀请商户id-页数
 * 返回数据：InvitationBean
 */

public class InviteListDetailInterface extends WebInterfaceBase<InvitationBean> {

    public InviteListDetailInterface() {
        this.mUrlC = "/api/merchantinvite/inviteMerchantEarnings";
    }

    /**
     * args[0] is the invited merchant's id, not the current user; args[1] is the page. Fewer
     * than two elements throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("inviteMerchantId", args[0]);
        map.put("page", args[1]);
        return OperationJson.inboxWithToken(map);
    }

    /**
     * Same InvitationBean shape as the invitation list endpoint.
     */
    @Override
    public InvitationBean unboxJson(String str) {
        String json = getJsonData(str);
        Gson gson = new Gson();
        return gson.fromJson(json, InvitationBean.class);
    }
}
