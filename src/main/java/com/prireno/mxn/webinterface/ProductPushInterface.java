/*
 * Pushes a product into a live session by user, live and product id; the reply is not parsed, and
 * the result is always 1.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//商品推送
public class ProductPushInterface extends WebInterfaceBase<Integer> {

    public ProductPushInterface() {
        mUrlC = "/api/liveaide/productPush";
    }

    /*
    {
	"userId":6, //用户id
	"liveId" :1, //直播id
	"productId":1, // 商品id
	}
     */
    @Override
    public String inboxJson(Object[] values) {
        // values {6, 1, 1} gives userId 6, liveId 1, productId 1, and an array with fewer than
        // three entries throws ArrayIndexOutOfBoundsException.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("liveId", values[1]);
        map.put("productId", values[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        return 1;
    }
}
