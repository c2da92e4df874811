/*
 * Fetches an invite QR code record for a user and merchant. inboxJson sends userId and merchantId,
 * and unboxJson turns the reply into a GoodsImg.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.workstation.GoodsImg;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:  获取邀请的二维码
 */

public class InviteQrCodeInterface extends WebInterfaceBase<GoodsImg> {

    public InviteQrCodeInterface() {
        this.mUrlC = "/api/merchantinvite/getInviteQrCode";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", arg[0]);
        map.put("merchantId", arg[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public GoodsImg unboxJson(String json) {
        return OperationJson.unboxJsonObject(OperationJson.unboxJsonObject(json, "data"), GoodsImg.class);
    }
}
