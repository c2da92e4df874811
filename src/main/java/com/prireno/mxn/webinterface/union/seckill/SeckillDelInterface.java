/*
 * Deletes a seckill promo via /api/toolpromo/promoDel, which is a different path from
 * /api/unionproduct/promoDel. The reply is read with OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union.seckill;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除秒杀
 */

public class SeckillDelInterface extends WebInterfaceBase<Integer>{
    public SeckillDelInterface(){
        mUrlC = "/api/toolpromo/promoDel";
    }

    @Override
    public String inboxJson(Object[] object) {
        Map<String, Object> map = new HashMap<>();
        // Merchant id comes first here and promo id second, the reverse of CardDelInterface's
        // id-then-merchant order. Swapping them sends each value under the other key.
        map.put("merchantId", object[0]);
        map.put("promoId", object[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String json) {
        return OperationJson.isReturnSuccess(json);
    }
}
