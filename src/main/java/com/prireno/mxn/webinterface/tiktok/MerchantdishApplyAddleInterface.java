/*
 * Sends an apply-add request. inboxJson builds it from three positional arguments, and unboxJson
 * reduces the raw response to the Integer from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/*
* 商户申请添加接口
* */
public class MerchantdishApplyAddleInterface extends WebInterfaceBase<Integer> {

    public MerchantdishApplyAddleInterface() {
        mUrlC = "/api/merchantdish/applyAdd";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the browse-number and phone requests, merchantId comes first here and userId
        // second, so an argument array built for those classes would send the two ids under
        // swapped names.
        map.put("merchantId", args[0]);  //商户ID
        map.put("userId", args[1]);
        map.put("objectMerchantId", args[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}
