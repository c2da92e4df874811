/*
 * Hands a whole product object, given as the first argument, to the product save path, and yields
 * 1 whatever the reply holds.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

/**
 * 创建和编辑商品
 */

public class AddEditProductInterface extends WebInterfaceBase<Integer> {
    public AddEditProductInterface() {
        mUrlC = "/api/product/productSave";
    }

    @Override
    public String inboxJson(Object... parms) {
        

        // No map is built here; the single object goes to inboxBeanTempWithToken unchanged, and
        // any further arguments are ignored.
        return OperationJson.inboxBeanTempWithToken(parms[0]);
    }

    @Override
    public Integer unboxJson(String result) {
        return 1;
    }
}
