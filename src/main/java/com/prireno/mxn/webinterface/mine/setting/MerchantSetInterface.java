/*
 * Submits the merchant's profile edits as one request of nine positional fields, and reports the
 * result as the Integer from OperationJson.isReturnSuccess on the raw reply.
 */
package com.prireno.mxn.webinterface.mine.setting;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口:修改商户信息
 * 传入参数：用户id-名称-微信号-头像-身份证照片-营业执照-简介-背景图-客服电话
 * 返回数据：是否成功
 */
public class MerchantSetInterface extends WebInterfaceBase<Integer> {

    public MerchantSetInterface() {
        this.mUrlC = "/api/merchant/merchantSet";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Needs all nine elements in this order; a shorter array throws
        // ArrayIndexOutOfBoundsException before the map is handed on, and each key is put even
        // when its element is null.
        map.put("userId", args[0]);
        map.put("title", args[1]);
        map.put("wechatNumber", args[2]);
        map.put("img", args[3]);
        map.put("idCardImg", args[4]);
        map.put("businessLicense", args[5]);
        map.put("desc", args[6]);
        map.put("backgroundImg", args[7]);
        map.put("serviceMobile", args[8]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String str) {
        return OperationJson.isReturnSuccess(str);
    }
}
