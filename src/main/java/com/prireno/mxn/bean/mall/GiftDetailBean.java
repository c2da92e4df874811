/*
 * Holds the full detail of one gift order as public fields: identifiers, money amounts, times,
 * receipt and logistics details, refund and state values, and the ordered sizes. Almost every
 * value is a String. isRefund and logisticsType are ints and default to 0 when absent. The class
 * and its nested SizeInfoDTO both implement Serializable, so the object can be passed in one
 * piece.
 */
package com.prireno.mxn.bean.mall;

import java.io.Serializable;
import java.util.List;

public class GiftDetailBean implements Serializable {
    public String orderId;
    public String orderNo;
    public String balance;
    public int isRefund;
    public String logisticsImg;
    public String logisticsImgShow;
    public String receiptTime;
    public String remark;
    public String sendTime;
    public String totalPrice;
    /**
     * The element type is this class's own nested SizeInfoDTO. It is a separate type from the
     * SizeInfoDTO in GiftOrderDataModelEntity, although both have the same four fields.
     */
    public List<SizeInfoDTO> sizeInfo;
    public String createdTime;
    public String voucher;
    public String receiptAddress;
    public String state;
    public String stateName;
    public String title;
    public String type;
    public String memberMobile;
    public String paymentTime;
    public String realPayment;
    public String discountPrice;
    public String logisticsName;
    public String logisticsNo;
    public String logisticsTime;
    public String memberName;
    public String memberNickname;
    public String receiptMobile;
    public String receiptName;
    public String supplyId;
    public String freightPrice;
    public String isRefundName;

    public String typeName;
    public String orderNumber;
    public int logisticsType;
    public String logisticsTypeName;

    public static class SizeInfoDTO implements Serializable {
        public String imgUrl;
        public String number;
        public String spec;
        public String unitPrice;

    }

}
