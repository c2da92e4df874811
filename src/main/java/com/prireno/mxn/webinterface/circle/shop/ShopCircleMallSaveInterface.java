/*
 * Sends one object, taken from inObj[0], to the contentSizeSave path, and reports 1 for any reply.
 */
package com.prireno.mxn.webinterface.circle.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

/**
 * 创建圈子商品关联
 */
public class ShopCircleMallSaveInterface extends WebInterfaceBase<Integer> {
    public ShopCircleMallSaveInterface(){
        mUrlC = "/api/star/contentSizeSave";
    }
    @Override
    public String inboxJson(Object[] inObj) {
        // Only inObj[0] is used; unlike the other requests here, the body comes from one object
        // rather than a map of named fields.
        return OperationJson.inboxBeanTempWithToken(inObj[0]);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        // The reply text is not read, so the result is 1 whatever the server returns.
        return 1;
    }
}
