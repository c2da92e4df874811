/*
 * Requests the products linked to one content item, by user id and content id, and parses the
 * reply's data into a ShopVideoMallListBean taken from the videomall bean package.
 */
package com.prireno.mxn.webinterface.circle.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.videomall.ShopVideoMallListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 拉取圈子商品关联
 */
public class ShopCircleMallListInterface extends WebInterfaceBase<ShopVideoMallListBean>{
    public ShopCircleMallListInterface(){
        mUrlC = "/api/star/contentSizeList";
    }
    @Override
    public String inboxJson(Object[] inObj) {
        Map<String,Object> mapToJson=new HashMap<>();
        // inObj[0] is the user id and inObj[1] the content id, the same positions the delete
        // request uses, so the two argument arrays differ only by the product id.
        mapToJson.put("userId",inObj[0]);
        mapToJson.put("contentId",inObj[1]);
        return OperationJson.inboxWithToken(mapToJson);
    }

    @Override
    public ShopVideoMallListBean unboxJson(String jsonString) {
        return new Gson().fromJson(getJsonData(jsonString),ShopVideoMallListBean.class);
    }
}
