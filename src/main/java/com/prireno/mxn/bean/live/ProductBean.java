/*
 * Describes a product together with its size options and images, plus activity, sharing, limit,
 * delivery and group-buy settings. Public fields sit beside getters and setters, so callers may
 * use either. The nested SizeInfoBean extends BaseObservable and holds the editable price and
 * quantity for one size: its string setters turn typed text into numbers and skip incomplete
 * input. The add and subtract methods change the quantity by one and notify observers. setAllFalse
 * clears the selection on every size, and toString prints only the selection flags of the sizes.
 */
package com.prireno.mxn.bean.live;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.prireno.mxn.BR;

import java.io.Serializable;
import java.util.List;

public class ProductBean extends BaseObservable implements Serializable {

    public String activityId;
    public String categoryName;
    /**
     * isDelivery starts false and isPush starts 0. Most string flags below start as "0" or "", so
     * they are never null unless something assigns null.
     */
    public boolean isDelivery = false;
    public String commissionPrice;
    public String isLimitBuy = "0";//活动 是否限购 0不限购 1限购
    public String limitBuyNumber = ""; //限购 数量 没有则传空
    public String deliveryCycle = ""; //发货期
    public String titleImg = "";
    public int isPush;
    public String isShare = "0"; // 商品 是否可分享 0否 1是
    public String coverImg;
    /**
     * The product-level sharePrice is a String defaulting to "0", while each SizeInfoBean keeps
     * its own float sharePrice; neither is derived from the other here.
     */
    public String sharePrice = "0"; //分享单价
    public String stateName;
    public String merchantName;
    public String merchantTitle;
    public String productTitle;
    public String productImg;

    /**
     * minPrice and maxPrice are free text; nothing here checks that the minimum is below the
     * maximum or that either parses as a number.
     */
    public String minPrice;
    public String maxPrice;

    // 拼团数据
    public boolean isSpell = false;  //是否自动显示拼团详情 默认为false
    /**
     * spellPeopleNumber and spellEndTime have no default and stay null until set, unlike
     * spellDiscount, which starts as "".
     */
    public String spellPeopleNumber; //并团人数
    public String spellEndTime; //拼团结束时间
    public String spellDiscount = ""; //拼团商品减额
    public String isMin = "0"; //是否超区自提  开为启1 关为关闭0
    public String minNumber = "";
    public String isSet = "0"; //分销设置开关  开启为1  关闭为0


    /**
     * Prints only sizeInfo, which uses each SizeInfoBean's own toString; a null sizeInfo prints as
     * "null", e.g. "ProductBean{sizeInfo=null}".
     */
    @Override
    public String toString() {
        return "ProductBean{" +
                "sizeInfo=" + sizeInfo +
                '}';
    }

    /**
     * Sets isCheck to false on every size in place, in list order. sizeInfo must be non-null here,
     * and an empty list leaves nothing to change. It calls no notifyPropertyChanged, so any change
     * observers are not told.
     */
    public void setAllFalse() {
        for (int i = 0; i < sizeInfo.size(); i++) {
            SizeInfoBean _bean = sizeInfo.get(i);
            _bean.isCheck = false;
        }
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * checkStatus (boolean), isCheck (String) and each size's isCheck (boolean) are three separate
     * flags; setting one leaves the others as they were.
     */
    public boolean checkStatus;
    public int productId;

    public String isCheck;

    public String title;

    public String desc;

    public String state;



    /**
     * merchantId, categoryId and toMerchantId are ints that read 0 until set.
     */
    public int merchantId;

    public int categoryId;

    public String mainImgSrc;

    public String remark;

    public int toMerchantId;

    public String promoId;

    /**
     * sizeInfo and imgInfo stay null until set, and the setters store the passed list reference
     * itself.
     */
    public List<SizeInfoBean> sizeInfo;
    public List<ImgInfoBean> imgInfo;

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMainImgSrc() {
        return mainImgSrc;
    }

    public void setMainImgSrc(String mainImgSrc) {
        this.mainImgSrc = mainImgSrc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getToMerchantId() {
        return toMerchantId;
    }

    public void setToMerchantId(int toMerchantId) {
        this.toMerchantId = toMerchantId;
    }

    public List<SizeInfoBean> getSizeInfo() {
        return sizeInfo;
    }

    public void setSizeInfo(List<SizeInfoBean> sizeInfo) {
        this.sizeInfo = sizeInfo;
    }

    public List<ImgInfoBean> getImgInfo() {
        return imgInfo;
    }

    public void setImgInfo(List<ImgInfoBean> imgInfo) {
        this.imgInfo = imgInfo;
    }

    /**
     * Holds one size option: ids, stock as a string, float prices defaulting to 0, a purchase
     * quantity starting at 1 and a selection flag. Retail price and quantity take text through
     * setters that parse it, and the quantity can be observed.
     */
    public static class SizeInfoBean extends BaseObservable implements Serializable {

        public String inventoryNumber;
        public int starContentSizeId;
        public int sizeId;
        public String sizeTitle;
        public int isLimit;
        public float costPrice = 0;
        public float retailPrice = 0;
        public float originalPrice = 0;
        public float commissionPrice = 0;
        public int usabel_number;
        public float sharePrice = 0; //分享单价
        /**
         * number starts at 1 and is exposed as text through getNumber.
         */
        public int number = 1;
        public String limitNumber = "0"; //限购数量
        public String activity_size_id = ""; //活动规格ID
        public int promoSizeId;
        public int sales; //规格销量

        public boolean isCheck = false;

        public String getInventoryNumber() {
            return inventoryNumber;
        }

        public void setInventoryNumber(String inventoryNumber) {
            this.inventoryNumber = inventoryNumber;
        }

        public int getStarContentSizeId() {
            return starContentSizeId;
        }

        public void setStarContentSizeId(int starContentSizeId) {
            this.starContentSizeId = starContentSizeId;
        }

        public int getSizeId() {
            return sizeId;
        }

        public void setSizeId(int sizeId) {
            this.sizeId = sizeId;
        }

        public String getSizeTitle() {
            return sizeTitle;
        }

        public void setSizeTitle(String sizeTitle) {
            this.sizeTitle = sizeTitle;
        }

        public float getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(float costPrice) {
            this.costPrice = costPrice;
        }

        /**
         * Returns the float as text by string concatenation, e.g. 12.5f gives "12.5" and the
         * default 0 gives "0.0".
         */
        public String getRetailPrice() {
            return "" + retailPrice;
        }

        /**
         * Lowers the quantity by one and notifies this object's observers. number can go below
         * zero, since nothing here stops it: from the default 1, two calls give -1.
         */
        public void jianNumB() {
            number--;
            notifyPropertyChanged(BR.number);
        }

        /**
         * Raises the quantity by one and notifies observers; it does not consult usabel_number or
         * limitNumber.
         */
        public void addNumB() {
            number++;
            notifyPropertyChanged(BR.number);
        }

        /**
         * Parses typed text: "" sets 0, and "12.5" sets 12.5. Text ending in "." (e.g. "12.") or
         * exactly "0.0" leaves the old value, so a price of 8.0 stays 8.0. Both tests are always
         * evaluated because of the non-short-circuit `|`. Other non-numeric text throws
         * NumberFormatException, and null throws NullPointerException.
         */
        public void setRetailPrice(String retailPrice) {
            if (retailPrice.equals("")) {
                this.retailPrice = 0;
            } else if (!(retailPrice.endsWith(".") | retailPrice.equals("0.0"))) {
                this.retailPrice = Float.parseFloat(retailPrice);
            }
        }

        public float getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(float originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        @Bindable
        public String getNumber() {
            return "" + number;
        }

        /**
         * Parses typed text into the int quantity: "" sets 0, and "3" sets 3. "3." and "0.0" leave
         * the old value. "2.5" throws NumberFormatException from Integer.parseInt, and null throws
         * NullPointerException. Unlike addNumB and jianNumB, it does not notify observers.
         */
        public void setNumber(String number) {
            if (number.equals("")) {
                this.number = 0;
            } else if (!(number.endsWith(".") | number.equals("0.0"))) {
                this.number = Integer.parseInt(number);
            }
        }


        public int getUsabel_number() {
            return usabel_number;
        }

        public void setUsabel_number(int usabel_number) {
            this.usabel_number = usabel_number;
        }

        /**
         * Prints only the selection flag, e.g. "SizeInfoBean{, isCheck=false}".
         */
        @Override
        public String toString() {
            return "SizeInfoBean{" +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }

    /**
     * Holds one product image: an int id and two strings, each behind a plain getter and setter.
     */
    public static class ImgInfoBean implements Serializable {

        public int imgId;
        public String imgShow;
        public String src;

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public String getImgShow() {
            return imgShow;
        }

        public void setImgShow(String imgShow) {
            this.imgShow = imgShow;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
