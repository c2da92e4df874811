/*
 * Sends a merchant focus request and parses the reply into MxnAll. inboxJson turns four positional
 * arguments into the request, and unboxJson feeds the getJsonData result to a fresh Gson.
 */
package com.prireno.mxn.webinterface.tiktok;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.all.MxnAll;

import java.util.HashMap;
import java.util.Map;

/*
* 商户关注接口
* */
public class MerchantFocusInterface extends WebInterfaceBase<MxnAll> {

    public MerchantFocusInterface() {
        mUrlC = "/api/merchant/focus";
    }


    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", args[0]);
        map.put("merchantId", args[1]);
        map.put("objectMerchantId", args[2]);
        // args[3] is put as given, with no check on its value, so the caller alone decides which
        // isFocus code is sent.
        map.put("isFocus", args[3]); //1为关注 2为取消

        return OperationJson.inboxWithToken(map);
    }


    @Override
    public MxnAll unboxJson(String s) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(s), MxnAll.class);
    }
}
