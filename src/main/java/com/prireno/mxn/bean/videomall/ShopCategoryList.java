package com.prireno.mxn.bean.videomall;

/**
 * A label of the video mall (ShopCategoryListInterface, OperationJson list: categoryId is a
 * number).
 */
public class ShopCategoryList {
    private int categoryId;
    private String title;

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }
}
