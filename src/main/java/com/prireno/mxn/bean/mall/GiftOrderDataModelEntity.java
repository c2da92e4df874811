/*
 * Holds one gift-order row with a smaller field set than GiftDetailBean, plus its own SizeInfoDTO
 * list. It is the element type of GiftOrderPageInfo.list.
 */
package com.prireno.mxn.bean.mall;

import java.io.Serializable;
import java.util.List;

public class GiftOrderDataModelEntity implements Serializable {
    public String orderId;
    public String orderNo;
    public int isRefund;
    public String receiptAddress;
    public String state;
    public String stateName;
    public String typeName;
    public String freightPrice;
    public String totalPrice;
    public String receiptMobile;
    public String receiptName;
    /**
     * type is an int here, while GiftDetailBean stores type as a String.
     */
    public int type;
    public String orderNumber;
    public List<SizeInfoDTO> sizeInfo;
    public String title;

    public static class SizeInfoDTO implements Serializable {
        public String imgUrl;
        public String number;
        public String spec;
        public String unitPrice;
    }
}
