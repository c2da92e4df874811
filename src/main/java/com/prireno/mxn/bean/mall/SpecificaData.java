/*
 * Holds one product's settings as public fields, with its size entries as SpecificaDataSpecInfo.
 * Prices, counts and settings such as isMin and isLimitBuy are strings. isShelf, isSpell and
 * isMargin are booleans that default to false.
 */
package com.prireno.mxn.bean.mall;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecificaData implements Serializable {
    public String productId;
    public String userId;
    public String merchantId;
    public String title;
    public String describe;
    public String maxPrice;
    public String minPrice;
    public String isPayment;
    public String isMin;
    public String minNumber;
    public String isLimitBuy;
    public String videoId;
    public String sales;
    public String limitBuyNumber;
    public String titleImg;
    public boolean isShelf;

    public boolean isSpell;
    public boolean isMargin;

    /**
     * Left null until assigned, unlike UpLoadProductBean.sizeInfo, so check it before iterating.
     */
    public ArrayList<SpecificaDataSpecInfo> sizeList;

    public SpecificaData() {
    }
}
