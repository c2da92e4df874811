/*
 * Serializable order request holding a gift id, user id, spec list, receipt details, discount,
 * balance, voucher and total, plus a toString that prints a subset of them.
 */
package com.prireno.mxn.bean.home;

import com.prireno.mxn.bean.mall.SpecificationDataSpec;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmationBean implements Serializable {

    public String giftId;
    public String userId;
    public List<SpecificationDataSpec> specList;
    public String receiptName;
    public String receiptMobile;
    public String receiptAddress;
    public String remark;
    public String discountPrice;
    public String balance;
    public String voucher;
    /**
     * Primitive int, so an absent voucher reads as 0 rather than null.
     */
    public int voucherId;
    public String totalPrice;

    /**
     * Starts as the String "0" rather than null, so it has a value even when never set.
     */
    public String isBalancePay = "0";
    @Override
    public String toString() {
        // Prints ids, specList, the prices and the voucher fields, but leaves out receiptName,
        // receiptMobile, receiptAddress, remark and isBalancePay; specList prints through its own
        // toString, or as null.
        return "OrderConfirmationBean{" +
                "giftId='" + giftId + '\'' +
                ", userId='" + userId + '\'' +
                ", specList=" + specList +
                ", discountPrice='" + discountPrice + '\'' +
                ", balance='" + balance + '\'' +
                ", voucher='" + voucher + '\'' +
                ", voucherId=" + voucherId +
                ", totalPrice='" + totalPrice + '\'' +
                '}';
    }
}
