/*
 * Calls the label-save endpoint. inboxJson sends merchant id, title and label id, and unboxJson
 * returns the Integer that OperationJson.isReturnSuccess gives for the raw response.
 */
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
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // The three values are taken from args[0] to args[2] in that fixed order; passing fewer
        // throws ArrayIndexOutOfBoundsException before any request is built.
        map.put("merchantId", args[0]);  //商户ID
        map.put("title", args[1]);  //标签名
        map.put("labelId", args[2]);  //标签Id
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
