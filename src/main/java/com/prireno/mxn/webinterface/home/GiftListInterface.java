/*
 * Fetches a page of gifts: the constructor sets the endpoint path, inboxJson sends userId,
 * lightUserId, page and labelId from the first four arguments in that order, and unboxJson parses
 * what getJsonData returns into a GiftListInterBean with Gson.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.home.GiftListInterBean;

import java.util.HashMap;
import java.util.Map;

public class GiftListInterface extends WebInterfaceBase<GiftListInterBean> {

    public GiftListInterface() {
        mUrlC = "/api/gift/giftList";
    }

    /**
     * An array with fewer than four elements throws ArrayIndexOutOfBoundsException before
     * inboxWithToken is called.
     */
    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        //添加需要的参数
        map.put("userId",args[0]);
        map.put("lightUserId",args[1]);
        map.put("page",args[2]);
        map.put("labelId",args[3]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public GiftListInterBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll),GiftListInterBean.class);
    }

}
