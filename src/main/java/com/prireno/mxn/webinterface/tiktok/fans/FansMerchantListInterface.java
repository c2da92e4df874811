/*
 * Fetches one page of the praise-member list for a merchant. inboxJson puts the merchant id and
 * page into a map for OperationJson.inboxWithToken, and unboxJson parses the data part of the
 * reply into a UnionMerchantBean with Gson.
 */
package com.prireno.mxn.webinterface.tiktok.fans;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.UnionMerchantBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：熟客列表
 */
public class FansMerchantListInterface extends WebInterfaceBase<UnionMerchantBean>{
    public FansMerchantListInterface() {
        this.mUrlC = "/api/merchantvideo/videoPraiseMemberList";
    }
    @Override
    public String inboxJson(Object[] objects) {
        // Only objects[0] and objects[1] are read; any further elements are ignored.
        Map<String, Object> map = new HashMap<String, Object>();
        /*当前商家id*/
        map.put("merchantId",objects[0]);
        /*分页*/
        map.put("page",objects[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionMerchantBean unboxJson(String result) {
        Gson gson = new Gson();
        return gson.fromJson(this.getJsonData(result), UnionMerchantBean.class);
    }
}
