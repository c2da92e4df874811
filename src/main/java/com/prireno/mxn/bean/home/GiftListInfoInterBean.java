/*
 * Serializable list row whose id and sales are primitive ints defaulting to 0, with the rest as
 * Strings; used by GiftListInterBean, IndexInitBean and ThemeBean.
 */
package com.prireno.mxn.bean.home;

import java.io.Serializable;

public class GiftListInfoInterBean implements Serializable {
    public int id;
    public String title;
    public String imgSrc;
    public int sales;
    public String productId;
    public String supplyName;
    public String videoId;
    public String retailPrice;
    public String jumpUrl;
}
