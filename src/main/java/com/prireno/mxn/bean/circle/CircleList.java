package com.prireno.mxn.bean.circle;

import java.io.Serializable;

/**
 * A circle (star) as the circle lists give it. Serializable: screens hand it on as the "CircleItem"
 * extra.
 */
public class CircleList implements Serializable {
    private int starId;
    private String title;
    private String titleImg;
    private String masterHeadImg;
    private String merchantTitle;

    public int getStarId() {
        return starId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getMasterHeadImg() {
        return masterHeadImg;
    }

    public String getMerchantTitle() {
        return merchantTitle;
    }
}
