/*
 * Adds a store: the constructor sets the endpoint path, inboxJson builds the request from one
 * bean, and unboxJson reduces the reply to the Integer from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

/**
 * 添加门店
 *
 */
public class AddStoreInterface extends WebInterfaceBase<Integer> {

    public AddStoreInterface() {
        mUrlC = "/api/store/storeAdd";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Only objects[0] is read; an empty array throws ArrayIndexOutOfBoundsException.
        return OperationJson.inboxBeanWithToken(objects[0]);
    }

    @Override
    public Integer unboxJson(String result) {
        return OperationJson.isReturnSuccess(result);
    }
}
