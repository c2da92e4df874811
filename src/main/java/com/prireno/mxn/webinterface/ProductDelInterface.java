/*
 * Deletes a product by user id and product id at the product endpoint, and returns a fixed 1
 * without reading the reply.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//商品删除接口
public class ProductDelInterface extends WebInterfaceBase<Integer> {

    public ProductDelInterface() {
        mUrlC = "/api/product/productDel";
    }

    @Override
    public String inboxJson(Object[] values) {
        // Only values[0] and values[1] are read, so any extra entries are ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("productId", values[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        return 1;
    }
}
