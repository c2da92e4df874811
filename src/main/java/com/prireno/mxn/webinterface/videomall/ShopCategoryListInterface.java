/*
 * Requests "/api/mallset/categoryList" with userId, merchantId and mallId and turns the reply into
 * a list of ShopCategoryList by unwrapping it in three steps with OperationJson rather than Gson.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.videomall.ShopCategoryList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :
 * 商城分类列表
 */
public class ShopCategoryListInterface extends WebInterfaceBase<List<ShopCategoryList>> {
    public ShopCategoryListInterface() {
        mUrlC = "/api/mallset/categoryList";

    }

    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//账户id
        map.put("merchantId", obj[1]);//商户id
        map.put("mallId", obj[2]);//商城id
        return OperationJson.inboxWithToken(map);
    }

    /**
     * The reply is unwrapped from the outside in: first the "data" object, then its "list" array,
     * then each array element becomes a ShopCategoryList; the order matters because "list" is
     * looked up inside data, not at the top level.
     */
    @Override
    public List<ShopCategoryList> unboxJson(String dataJson) {
        String data = OperationJson.unboxJsonObject(dataJson, "data");
        String list = OperationJson.unboxJsonArray(data, "list");
        return OperationJson.unboxJsonObjectList(list, ShopCategoryList.class);
    }
}
