/*
 * Sends one order id under the key orderId and returns whatever OperationJson.isReturnSuccess
 * makes of the reply. The constructor sets the path in mUrlC.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

public class ActivityGetInterface extends WebInterfaceBase<Integer> {
    public ActivityGetInterface() {
        mUrlC = "/api/order/activityGet";
    }

    @Override
    public String inboxJson(Object... parms) {
        // Only parms[0] is read. Extra arguments are ignored, and a call with none throws
        // ArrayIndexOutOfBoundsException.
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("orderId", parms[0]);
        return OperationJson.inboxWithToken(tempMap);

    }

    @Override
    public Integer unboxJson(String result) {

        return OperationJson.isReturnSuccess(result);
    }
}
