package com.prireno.mxn.bean;

/**
 * One merchant's application to a public live show (GetApplyListInterface, parsed with
 * OperationJson, so applyId is a JSON number and the rest strings).
 */
public class ApplyBean {
    private int applyId;
    private String merchantTitle;
    private String merchantHeadImg;
    private String createdAt;
    private String stateName;

    public int getApplyId() {
        return applyId;
    }

    public String getMerchantTitle() {
        return merchantTitle;
    }

    public String getMerchantHeadImg() {
        return merchantHeadImg;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStateName() {
        return stateName;
    }
}
