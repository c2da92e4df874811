/*
 * Saves a seckill promo through /api/toolpromo/promoSave by sending one object rather than a key
 * map.
 */
package com.prireno.mxn.webinterface.union.seckill;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

/**
 * 新增/修改秒杀
 */

public class SeckillSaveInterface extends WebInterfaceBase<Integer>{
    public SeckillSaveInterface(){
        mUrlC = "/api/toolpromo/promoSave";
    }

    @Override
    public String inboxJson(Object[] object) {
        // object[0] is passed unchanged to OperationJson.inboxBeanTempWithToken, and any other
        // elements are ignored.
        return OperationJson.inboxBeanTempWithToken(object[0]);
    }

    @Override
    public Integer unboxJson(String json) {
        // Unlike AddEditPromoInterface, this class checks the reply through
        // OperationJson.isReturnSuccess.
        return OperationJson.isReturnSuccess(json);
    }
}
