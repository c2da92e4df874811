package com.prireno.mxn.bean.videomall;

import java.util.List;

/**
 * A product in a video mall, union shop or live show. productId and merchantProductId are strings.
 */
public class ShopVideoMallBean {
    private String productId;
    public String merchantProductId;
    private String title;
    private String mainImgSrc;
    private List<SizeInfoBean> sizeInfo;

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getMainImgSrc() {
        return mainImgSrc;
    }

    public List<SizeInfoBean> getSizeInfo() {
        return sizeInfo;
    }

    /**
     * One size with its price and count, edited through ItemShopMallSheetListItemBinding. It has
     * the same text accessors as ProductBean.SizeInfoBean; it is not a subclass, because the save
     * requests (OperationJson.inboxJsonObjectTemp) send only the fields a class declares itself.
     */
    public static class SizeInfoBean {
        public int sizeId;
        private String sizeTitle;
        private float retailPrice;
        private int number;

        public String getSizeTitle() {
            return sizeTitle;
        }

        public void setSizeTitle(String sizeTitle) {
            this.sizeTitle = sizeTitle;
        }

        /**
         * The price as text, as the bound edit field shows it.
         */
        public String getRetailPrice() {
            return "" + retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            if (retailPrice.equals("")) {
                this.retailPrice = 0;
            } else if (!(retailPrice.endsWith(".") | retailPrice.equals("0.0"))) {
                this.retailPrice = Float.parseFloat(retailPrice);
            }
        }

        /**
         * The count as text, as the bound edit field shows it.
         */
        public String getNumber() {
            return "" + number;
        }

        public void setNumber(String number) {
            if (number.equals("")) {
                this.number = 0;
            } else if (!(number.endsWith(".") | number.equals("0.0"))) {
                this.number = Integer.parseInt(number);
            }
        }
    }
}
