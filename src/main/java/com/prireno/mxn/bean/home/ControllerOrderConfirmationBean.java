/*
 * Serializable order form combining a list of SpecificaDataSpecInfo sizes with receipt details,
 * user and merchant ids, a remark, the user's balance and the total price.
 */
package com.prireno.mxn.bean.home;

import com.prireno.mxn.bean.mall.SpecificaDataSpecInfo;

import java.io.Serializable;
import java.util.List;

public class ControllerOrderConfirmationBean implements Serializable {

    public List<SpecificaDataSpecInfo> sizeList;
    public String receiptMobile;
    public String receiptName;
    public String receiptAddress;

    public String userId;
    public String merchantId;

    public String remark;
    public String userBalance;
    /**
     * isBalance, isBalancePay and isSpell are separate primitive booleans, all false by default.
     */
    public boolean isBalance;
    public String totalPrice;
    public boolean isBalancePay;
    public boolean isSpell;


}
