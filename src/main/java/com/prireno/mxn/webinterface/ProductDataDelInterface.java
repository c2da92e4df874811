/*
 * Deletes a product under a merchant through the activity data endpoint; ProductDelInterface, by
 * contrast, posts only the user and product ids to the product endpoint.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//商品删除接口
public class ProductDataDelInterface extends WebInterfaceBase<Integer> {

    public ProductDataDelInterface() {
        mUrlC = "/api/activitydata/productDel";
    }

    /**
     * Builds the body from three positional entries; an array shorter than three throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public String inboxJson(Object[] values) {
        // values holds userId at index 0, productId at index 1 and merchantId at index 2.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("productId", values[1]);
        map.put("merchantId", values[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        // Returns 1 every time; the reply text is ignored.
        return 1;
    }
}
