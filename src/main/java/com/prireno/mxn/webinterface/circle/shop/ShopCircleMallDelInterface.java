/*
 * Sends user, content and product ids to the contentSizeDel path. The reply is not parsed into a
 * bean, only reduced to the Integer that OperationJson.isReturnSuccess returns.
 */
package com.prireno.mxn.webinterface.circle.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除圈子商品关联
 */
public class ShopCircleMallDelInterface extends WebInterfaceBase<Integer>{
    public ShopCircleMallDelInterface(){
        mUrlC = "/api/star/contentSizeDel";
    }

    @Override
    public String inboxJson(Object[] inObj) {
        Map<String,Object> mapToJson=new HashMap<>();
        // All three ids are needed, in the order user, content, product; an array of fewer than
        // three entries throws ArrayIndexOutOfBoundsException.
        mapToJson.put("userId",inObj[0]);
        mapToJson.put("contentId",inObj[1]);
        mapToJson.put("productId",inObj[2]);
        return OperationJson.inboxWithToken(mapToJson);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        return OperationJson.isReturnSuccess(jsonString);
    }
}
