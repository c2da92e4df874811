/*
 * Builds the request and reads the reply for the "/api/union/merchantProductDel" endpoint:
 * inboxJson puts two positional arguments into a map and hands it to OperationJson.inboxWithToken,
 * and unboxJson turns the reply text into an Integer via OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union.shop;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 商户视频商品移除
 */
public class UnionShopVideoMallDelInterface extends WebInterfaceBase<Integer> {

    public UnionShopVideoMallDelInterface() {
        mUrlC = "/api/union/merchantProductDel";
    }

    /**
     * obj must hold at least two elements, merchantId at index 0 and merchantProductId at index 1;
     * a shorter array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId", obj[0]);
        map.put("merchantProductId", obj[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String dataJson) {
        return OperationJson.isReturnSuccess(dataJson);
    }
}
