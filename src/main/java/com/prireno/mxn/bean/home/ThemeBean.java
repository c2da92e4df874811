/*
 * Serializable bundle of advert groups, product rows and a top advert list. topAdvert starts as an
 * empty ArrayList, while advert and prodcutInfo are null until set.
 */
package com.prireno.mxn.bean.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThemeBean implements Serializable {
    public List<BannerObjectData> advert;
    public List<GiftListInfoInterBean> prodcutInfo;

    public List<BannerData> topAdvert=new ArrayList<>();

    /**
     * Repeats the merchant fields of IndexInitBean.MerchantDTO as its own type; no is a primitive
     * int defaulting to 0.
     */
    public static class MerchantDTO implements Serializable{
        public String browseNumber;
        public String merchantId;
        public String name;
        public String headImg;
        public String title;
        public String desc;
        public String mobile;
        public String address;
        public int no;
    }
}
