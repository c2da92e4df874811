/*
 * Turns five positional arguments into a keyed request map for one page of the invitation list,
 * and maps the data part of the reply onto InvitationBean with Gson.
 */
package com.prireno.mxn.webinterface.mine.invitate;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.invitation.InvitationBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:邀请列表
 * 传入参数：用户id-商户id-页数-搜索内容-员工id
 * 返回数据：InvitationBean
 */

public class MyInvitationListInterface extends WebInterfaceBase<InvitationBean> {

    public MyInvitationListInterface() {
        this.mUrlC = "/api/merchantinvite/inviteList";
    }

    @Override
    public String inboxJson(Object[] args) {
        // Needs all five elements: a shorter array throws ArrayIndexOutOfBoundsException, and
        // swapped elements go out under the wrong keys.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        map.put("page", args[2]);
        map.put("txt", args[3]);
        map.put("staffId", args[4]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public InvitationBean unboxJson(String str) {
        String json = getJsonData(str);
        // A new Gson is made on each call, and a null data string from getJsonData gives back a
        // null bean.
        Gson gson = new Gson();
        return gson.fromJson(json, InvitationBean.class);
    }
}
