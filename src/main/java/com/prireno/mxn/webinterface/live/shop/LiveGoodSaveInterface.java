/*
 * Sends a whole bean, data[0], to productSave through OperationJson.inboxBeanTempWithToken, and
 * returns 1 for any reply.
 */
package com.prireno.mxn.webinterface.live.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

public class LiveGoodSaveInterface extends WebInterfaceBase<Integer> {

    public LiveGoodSaveInterface() {
        mUrlC = "/api/liveset/productSave";

    }

    @Override
    public String inboxJson(Object[] data) {
        return OperationJson.inboxBeanTempWithToken(data[0]);
    }


    /**
     * Returns 1 without reading jsonStr, so the result never reflects what the reply contains.
     */
    @Override
    public Integer unboxJson(String jsonStr) {
        return 1;
    }

}
