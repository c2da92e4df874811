package com.prireno.mxn.bean.workstation;

/**
 * A product label (GoodsLabelListInterface, OperationJson list: categoryId is a number).
 */
public class GoodsLabelList {
    private int categoryId;
    private String title;

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }
}
