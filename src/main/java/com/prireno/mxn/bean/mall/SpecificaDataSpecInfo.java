/*
 * Holds one size entry of a product: titles, several price strings, stock counts and video
 * identifiers.
 */
package com.prireno.mxn.bean.mall;

import java.io.Serializable;

public class SpecificaDataSpecInfo implements Serializable {

    public String productTitle;
    public String sizeName;
    public String yretailPrice;
    public String price;
    /**
     * isLimit is an int here, whereas the matching field in UpLoadProductBean.SizeInfoBean is a
     * String.
     */
    public int isLimit;
    public String maxNumber;
    public boolean isSpell;
    public String discountPrice;
    public String sumPrice;
    public String number;
    public String usedNumber;

    public String videoId;
    public String videoProId;
    public String videoSizeId;

    public String productId;
    public String sizeTitle;
    public String retailPrice;
    public String src;
    public String sizeId;

}
