package com.prireno.mxn.bean.workstation;

/**
 * One size (spec) of a product in GoodsBean.sizeInfo. sizeId 0 means a new size.
 */
public class Sizelist {
    public int sizeId;
    public String sizeTitle;
    public float retailPrice;
    public float originalPrice;
    public float costPrice;
    public int number;
}
