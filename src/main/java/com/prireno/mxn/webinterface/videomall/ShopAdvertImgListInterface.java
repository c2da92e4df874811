/*
 * Requests "/api/mallset/mallInfo" with userId and mallId, then parses the part of the reply
 * selected by getJsonData into a ShopAdvertImg with Gson.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.videomall.ShopAdvertImg;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 获取商城广告设置数据
 */
public class ShopAdvertImgListInterface extends WebInterfaceBase<ShopAdvertImg>{

    public ShopAdvertImgListInterface(){
        mUrlC = "/api/mallset/mallInfo";
    }


    /**
     * obj[0] is the user id and obj[1] the mall id; values are put as given, so a null element
     * becomes a null entry in the map.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", obj[0]);//用户id
        map.put("mallId", obj[1]);//商城id
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ShopAdvertImg unboxJson(String dataJson) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(dataJson), ShopAdvertImg.class);

    }
}
