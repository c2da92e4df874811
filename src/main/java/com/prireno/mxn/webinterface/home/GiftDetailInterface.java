/*
 * Fetches gift details: the constructor sets the endpoint path, inboxJson sends lightUserId,
 * giftId and userId from the first three arguments in that order, and unboxJson parses what
 * getJsonData returns into a GiftDetailInterBean with Gson.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.home.GiftDetailInterBean;

import java.util.HashMap;
import java.util.Map;

public class GiftDetailInterface extends WebInterfaceBase<GiftDetailInterBean> {

    public GiftDetailInterface() {
        mUrlC = "/api/gift/giftDetail";
    }

    /**
     * Argument positions differ from GiftListInterface: here lightUserId comes first and userId
     * third, so callers must not reuse that argument order.
     */
    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        //添加需要的参数
        map.put("lightUserId",args[0]);
        map.put("giftId",args[1]);
        map.put("userId",args[2]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public GiftDetailInterBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll),GiftDetailInterBean.class);
    }

}
