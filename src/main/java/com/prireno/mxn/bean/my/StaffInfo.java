/*
 * Carries a staff profile both ways: parsed from the profile reply, then changed through setters
 * and sent back to save it. userId, password and smsCode have setters but no getters, while
 * headImgOss, remark, storeId, storeName, merchantName, balance, permissions and isRecommend have
 * getters but no setters.
 */
package com.prireno.mxn.bean.my;

/**
 * A staff member's profile (StaffInfoInterface, Gson); StaffEditInterface sends it back with
 * userId, password and smsCode set. permissions is a comma-separated list of role ids. isRecommend
 * is "1" or "0".
 */
public class StaffInfo {
    private String userId;
    private String name;
    private String mobile;
    /**
     * With no getter, the password leaves this object only as part of its serialized form in the
     * save request.
     */
    private String password;
    private String smsCode;
    private String headImg;
    private String headImgOss;
    private String remark;
    /**
     * An int, so it stays 0 if the parser does not set it.
     */
    private int storeId;
    private String storeName;
    private String merchantName;
    private String balance;
    private String permissions;
    private String isRecommend;
    /**
     * Public and without accessors, these three counts are read and written straight on the field,
     * as strings.
     */
    public String praiseNumber;
    public String attentionNumber;
    public String footprintNumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadImgOss() {
        return headImgOss;
    }

    public String getRemark() {
        return remark;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getBalance() {
        return balance;
    }

    public String getPermissions() {
        return permissions;
    }

    public String getIsRecommend() {
        return isRecommend;
    }
}
