/*
 * Sends one object, obj[0], to "/api/mallset/videoSizeSave" through
 * OperationJson.inboxBeanTempWithToken instead of building a key map.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

/**
 * Description :
 *商品库保存
 */
public class ShopVideoMallSaveInterface extends WebInterfaceBase<Integer> {

    public ShopVideoMallSaveInterface() {
        mUrlC = "/api/mallset/videoSizeSave";
    }

    @Override
    public String inboxJson(Object[] obj) {
        return OperationJson.inboxBeanTempWithToken(obj[0]);
    }

    /**
     * dataJson is not read; every call returns 1.
     */
    @Override
    public Integer unboxJson(String dataJson) {
        return 1;
    }
}
