package com.prireno.mxn.bean.circle.setting;

/**
 * A circle label (LabelListInterface, MerchantLabelListInterface;
 * OperationJson.unboxJsonObjectList: categoryId is a JSON number).
 */
public class CategoryList {
    public int categoryId;
    public String title;
}
