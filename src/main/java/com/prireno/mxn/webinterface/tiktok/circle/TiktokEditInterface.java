/*
 * Sends one approve-or-reject decision on an application. inboxJson maps three positional
 * arguments to named keys for OperationJson.inboxWithToken, and unboxJson reduces the reply to the
 * Integer from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.tiktok.circle;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：抖音圈编辑审批（全部）
 */
public class TiktokEditInterface extends WebInterfaceBase<Integer> {

    public TiktokEditInterface() {
        this.mUrlC = "/api/merchantdish/applyCheck";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Argument order is fixed: objects {7, 42, 2} becomes merchantId=7, applyId=42, state=2.
        // An array shorter than three throws ArrayIndexOutOfBoundsException.
        Map<String, Object> map = new HashMap<>();
        /*当前登录商家id*/
        map.put("merchantId",objects[0]);
        /*抖音视频合作申请id*/
        map.put("applyId",objects[1]);
        /*操作类型 1同意 2拒绝*/
        map.put("state",objects[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String result) {
        return OperationJson.isReturnSuccess(result);
    }
}
