/*
 * Serializable gift detail that nests a ProductInfo block, a SupplyInfoDTO block and a swiper
 * image list beside many flat top-level fields. Several names appear both at the top level and
 * inside ProductInfo, such as title, remark, sales, productId, maxPrice and minPrice. These are
 * independent fields, so filling one does not fill the other.
 */
package com.prireno.mxn.bean.home;

import java.io.Serializable;
import java.util.List;

public class GiftDetailInterBean implements Serializable {

    public ProductInfo productInfo;


    /**
     * The product's price range is kept as four Strings, min and max for both current and original
     * price; titleImg holds several image strings.
     */
    public static class ProductInfo implements Serializable {

        public String videoId;
        public String objectMerchantId;
        public String productId;
        public String remark;
        public List<String> titleImg;
        public String sales;

        public String contentHtml;

        public String title;

        public String maxPrice;
        public String maxOriginalPrice;
        public String minPrice;
        public String minOriginalPrice;
        public String serviceMobile;
        public String packageNumber;

    }


    public String title;
    public String remark;
    /**
     * Here sales is a primitive int that defaults to 0, while ProductInfo.sales is a String.
     */
    public int sales;
    public String productId;

    public String sizeTxt;

    public String minNumber;

    public String type;
    public String describe;
    public String content;
    public String maxPrice;
    public String minPrice;
    public String contentApp;
    public String serviceMobile;
    public String dropPrice;
    public String giftId;
    public String money;
    public String isBuy;
    public String isBalance;
    public String peopleNumber;

    /**
     * Primitive boolean, so an unset value reads as false.
     */
    public boolean isShelf;

    public SupplyInfoDTO supplyInfo;

    /**
     * Nested supplier block in which supplyId is a primitive int, 0 when unset.
     */
    public static class SupplyInfoDTO implements Serializable {
        public String title;
        public String logo;
        public int supplyId;
        public String cont;
    }
    public List<GiftDetailSwiperInterBean> swiperList;
}
