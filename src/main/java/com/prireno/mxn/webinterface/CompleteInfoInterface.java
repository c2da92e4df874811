/*
 * Hands a whole profile object, the first argument, to OperationJson.inboxBeanWithToken for the
 * dataPerfect path. unboxJson yields 1.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

/**
 * 完善资料
 */

public class CompleteInfoInterface extends WebInterfaceBase<Integer> {


    public CompleteInfoInterface() {
        mUrlC = "/api/register/dataPerfect";
    }

    @Override
    public String inboxJson(Object... parms) {

        // Unlike the product save request, this uses inboxBeanWithToken rather than the Temp
        // variant.
        return OperationJson.inboxBeanWithToken(parms[0]);
    }

    @Override
    public Integer unboxJson(String result) {
        return 1;
    }
}
