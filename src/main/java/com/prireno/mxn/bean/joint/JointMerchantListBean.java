/*
 * Holds one joint-merchant row as public strings with no logic: ids, applicant merchant and staff
 * details, payment type, an order id and contact fields. It also holds a state and its display
 * name, and nothing here derives one from the other.
 */
package com.prireno.mxn.bean.joint;

import java.io.Serializable;

public class JointMerchantListBean implements Serializable {

    public String jointMerchantId;

    public String applyId;

    public String applyMerchantId;

    public String title;

    public String applyStaffId;

    public String applyStaffNickname;

    public String paymentType;

    public String applyMerchantTitle;

    public String titleImg;

    public String applyStaffName;

    public String applyStaffMobile;

    public String applyMerchantHeadImg;

    public String applyStaffHeadPortrait;

    public String state;

    public String stateName;

    public String orderId;

    public String name;

    public String mobile;

    public String wechatNumber;

    public String createdTime;
}
