/*
 * Requests a page of a merchant's products by category and keyword, with a list of product ids to
 * leave out, and parses the data part of the reply into a ProductPageInfoBean.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.live.ProductPageInfoBean;

import java.util.HashMap;
import java.util.Map;

//商品列表
public class ProductListInterface extends WebInterfaceBase<ProductPageInfoBean> {

    public ProductListInterface() {
        mUrlC = "/api/product/productList";
    }

    /*
    {
	"userId":"1", //用户Id
	"merchantId" : 2, //商家id
	"categoryId": 1, //类型
	"page" : 1, //页码
	"txt" : "关键词", 关键词
	"noShowProductIds" : "1,2,3"  //多个商品id以逗号分隔 不需要显示的商品id
	}
     */
    @Override
    public String inboxJson(Object[] values) {
        // Reads six entries; values[5] is passed through unchanged, so the caller must already
        // have joined the excluded ids into one string such as "1,2,3".
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("merchantId", values[1]);
        map.put("categoryId", values[2]);
        map.put("page", values[3]);
        map.put("txt", values[4]);
        map.put("noShowProductIds", values[5]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ProductPageInfoBean unboxJson(String jsonString) {
        // Gson parses only what getJsonData extracts from the reply.
        return new Gson().fromJson(getJsonData(jsonString), ProductPageInfoBean.class);
    }
}
