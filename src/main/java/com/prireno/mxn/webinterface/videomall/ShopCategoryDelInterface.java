/*
 * Sends userId and categoryId to "/api/mallset/categoryDel" and returns the Integer that
 * OperationJson.isReturnSuccess derives from the reply.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 分类删除
 */
public class ShopCategoryDelInterface extends WebInterfaceBase<Integer> {

    public ShopCategoryDelInterface() {
        mUrlC = "/api/mallset/categoryDel";
    }


    /**
     * Only the first two elements of obj are read; extra elements are ignored, and fewer than two
     * throws.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//账户id
        map.put("categoryId", obj[1]);//分类id
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String dataJson) {
        return OperationJson.isReturnSuccess(dataJson);
    }
}
