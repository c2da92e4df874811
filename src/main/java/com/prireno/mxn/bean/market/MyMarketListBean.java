package com.prireno.mxn.bean.market;

import java.util.List;

/**
 * A package (meal) of market columns (MyMarketDetailInterface, Gson; MyMarketListInterface,
 * OperationJson list). mealId is a number.
 */
public class MyMarketListBean {
    private int mealId;
    private String title;
    private String titleImg;
    private String desc;
    private String price;
    private String openNumber;
    private List<ColumnListBean> columnList;

    public int getMealId() {
        return mealId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getOpenNumber() {
        return openNumber;
    }

    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    /**
     * A column included in the package.
     */
    public static class ColumnListBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
