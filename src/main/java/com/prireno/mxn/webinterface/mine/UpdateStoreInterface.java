/*
 * Edits a store by sending one bean through inboxBeanWithToken and reducing the reply to the
 * Integer from isReturnSuccess; only the endpoint differs from the add-store call.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

/**
 * 更新门店
 *
 */
public class UpdateStoreInterface extends WebInterfaceBase<Integer> {

    public UpdateStoreInterface() {
        mUrlC = "/api/store/storeEdit";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Only objects[0] is read, and the bean is passed whole rather than split into keys.
        return OperationJson.inboxBeanWithToken(objects[0]);
    }

    @Override
    public Integer unboxJson(String result) {
        return OperationJson.isReturnSuccess(result);
    }
}
