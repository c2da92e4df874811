package com.prireno.mxn.bean.live;

import java.util.List;

/**
 * One page of products (ProductListInterface, MerchantProductListInterface, PromoListInterface,
 * ActivitydateProductListInterface, BusNessProductSaveInterface; Gson). total is the number of
 * pages.
 */
public class ProductPageInfoBean {
    private int total;
    private List<ProductBean> list;

    public int getTotal() {
        return total;
    }

    public List<ProductBean> getList() {
        return list;
    }
}
