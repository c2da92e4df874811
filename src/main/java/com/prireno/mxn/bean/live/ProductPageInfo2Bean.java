package com.prireno.mxn.bean.live;

/**
 * The products of a live show (LiveGoodList2Interface, Gson); the same page of products as
 * ProductPageInfoBean.
 */
public class ProductPageInfo2Bean extends ProductPageInfoBean {
}
