/*
 * Carries one row of member data: identity and contact strings, a total price, a merchant link and
 * four integer flags. Every field is private, and each getter and setter only returns or stores
 * the value, with no validation, conversion or null handling. The class does not implement
 * Serializable, unlike Circle and Video in the same package.
 */
package com.prireno.mxn.bean.workstation;

/**
 * 粉丝列表
 */
public class FansList {

    /**
     * createdTime and logId are plain Strings; no date or format is parsed or checked here.
     */
    private String createdTime;
    private String logId;
    /**
     * memberId and memberMerchantId are primitive ints, so an unset id reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int memberId;
    private String nickname;
    private String mobile;

    private String name;
    private String remark;
    private String headImg;
    /**
     * totalPrice is a String, so any sum or comparison needs the caller to parse it first.
     */
    private String totalPrice;
    private int memberMerchantId;

    /**
     * The four flags are ints rather than booleans, default to 0 and accept any value; this class
     * fixes no meaning for particular values.
     */
    private int isSubscribe;
    private int isBlacklist;
    private int isKick;
    private int isBanned;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsBanned() {
        return isBanned;
    }

    public void setIsBanned(int isBanned) {
        this.isBanned = isBanned;
    }

    public int getIsKick() {
        return isKick;
    }

    public void setIsKick(int isKick) {
        this.isKick = isKick;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getMemberMerchantId() {
        return memberMerchantId;
    }

    public void setMemberMerchantId(int memberMerchantId) {
        this.memberMerchantId = memberMerchantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsBlacklist() {
        return isBlacklist;
    }

    public void setIsBlacklist(int isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
