package com.prireno.mxn.webinterface.mine.invitate;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.my.InviteEarningsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:邀请收益
 * 传入参数：商户id
 * 返回数据：InviteEarningsBean
 */

public class MyInviteEarningsInterface extends WebInterfaceBase<InviteEarningsBean> {

    public MyInviteEarningsInterface() {
        this.mUrlC = "/api/merchantinvite/inviteEarnings";
    }

    /**
     * Only the merchant id is sent, at args[0]; an empty array throws
     * ArrayIndexOutOfBoundsException, and further elements are ignored.
     */
    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId", args[0]);
        return OperationJson.inboxWithToken(map);
    }

    /**
     * Parses the data part into InviteEarningsBean; null data yields a null result.
     */
    @Override
    public InviteEarningsBean unboxJson(String str) {
        String json = getJsonData(str);
        Gson gson = new Gson();
        return gson.fromJson(json, InviteEarningsBean.class);
    }
}
