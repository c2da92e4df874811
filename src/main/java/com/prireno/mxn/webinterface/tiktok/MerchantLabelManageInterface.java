package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/*
* 修改标签接口
* */
public class MerchantLabelManageInterface extends WebInterfaceBase<Integer> {

    public MerchantLabelManageInterface() {
        mUrlC = "/api/merchantdish/labelSave";
    }


    @Override
    public String inboxJson(Object[] s) {
        // Needs three arguments in order: merchant id, title, label id.
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId", s[0]);  //商户ID
        map.put("title", s[1]);  //标签名
        map.put("labelId", s[2]);  //标签Id
        return OperationJson.inboxWithToken(map);
    }

    /**
     * Only the Integer from OperationJson.isReturnSuccess reaches the caller.
     */
    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
