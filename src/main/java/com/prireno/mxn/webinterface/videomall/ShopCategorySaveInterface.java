/*
 * Sends a category title with userId, merchantId, mallId and categoryId to
 * "/api/mallset/categorySave" and returns the Integer from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 添加分类/编辑分类
 */
public class ShopCategorySaveInterface extends WebInterfaceBase<Integer> {

    public ShopCategorySaveInterface() {
        mUrlC = "/api/mallset/categorySave";
    }

    /**
     * All five indexes are read on every call, so callers must supply index 4; a null there is
     * stored as a null map value.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//账户id
        map.put("title", obj[1]);//分类名称
        map.put("merchantId", obj[2]);//商户id
        map.put("mallId", obj[3]);//商城id
        map.put("categoryId", obj[4]);//分类id
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String dataJson) {
        return OperationJson.isReturnSuccess(dataJson);
    }
}
