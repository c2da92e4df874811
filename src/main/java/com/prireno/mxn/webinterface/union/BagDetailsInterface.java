/*
 * Fetches the detail list for one package. inboxJson sends objects[0] as bagId through
 * OperationJson.inboxWithToken, and unboxJson parses the data part of the reply into a
 * UnionCardListBean with Gson.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.shop.UnionCardListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：套餐详情列表
 */
public class BagDetailsInterface extends WebInterfaceBase<UnionCardListBean> {

    public BagDetailsInterface() {
        this.mUrlC = "/api/unionproduct/bagDetails";
    }

    @Override
    public String inboxJson(Object[] objects) {
        Map<String, Object> map = new HashMap<>();
        /*套餐id*/
        map.put("bagId", objects[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionCardListBean unboxJson(String s) {
        Gson gson = new Gson();
        // If getJsonData yields null, Gson returns null, so callers should check the result.
        return gson.fromJson(this.getJsonData(s), UnionCardListBean.class);
    }
}
