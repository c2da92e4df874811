/*
 * Detail record of a star group: id, text and image fields, pricing and staff counts, all read and
 * written through plain accessors with no checks. isDataShow is the only public field without
 * accessors.
 */
package com.prireno.mxn.bean.circle;

public class StarDetail {
    private int starId;
    private String title;
    private String titleImg;
    private String titleImgOss;
    private String desc;
    /**
     * isToll is kept as an int, so it reads 0 when absent and is not limited to two values.
     */
    private int isToll;
    /**
     * price is a String while starMemberPrice is an int, so the two prices are stored in different
     * forms and nothing here converts one into the other.
     */
    private String price;
    private String remark;
    private String masterHeadImg;
    private String masterName;
    /**
     * staffNum, adminStaffNum, applyStaffNum and ceilingNum are separate ints; nothing here checks
     * that the staff counts stay under ceilingNum.
     */
    private int staffNum;
    private int adminStaffNum;
    private int ceilingNum;
    private int type;
    private int starMemberPrice;
    private int applyStaffNum;
    /**
     * isDataShow has no getter or setter, so callers read and write it directly.
     */
    public String isDataShow;

    /**
     * Each accessor below only returns or overwrites its field; none validates, rounds or copies
     * the value.
     */
    public int getStarMemberPrice() {
        return starMemberPrice;
    }

    public void setStarMemberPrice(int starMemberPrice) {
        this.starMemberPrice = starMemberPrice;
    }

    public int getCeilingNum() {
        return ceilingNum;
    }

    public void setCeilingNum(int ceilingNum) {
        this.ceilingNum = ceilingNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAdminStaffNum() {
        return adminStaffNum;
    }

    public void setAdminStaffNum(int adminStaffNum) {
        this.adminStaffNum = adminStaffNum;
    }

    public int getApplyStaffNum() {
        return applyStaffNum;
    }

    public void setApplyStaffNum(int applyStaffNum) {
        this.applyStaffNum = applyStaffNum;
    }

    public int getStarId() {
        return starId;
    }

    public void setStarId(int starId) {
        this.starId = starId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getTitleImgOss() {
        return titleImgOss;
    }

    public void setTitleImgOss(String titleImgOss) {
        this.titleImgOss = titleImgOss;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsToll() {
        return isToll;
    }

    public void setIsToll(int isToll) {
        this.isToll = isToll;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMasterHeadImg() {
        return masterHeadImg;
    }

    public void setMasterHeadImg(String masterHeadImg) {
        this.masterHeadImg = masterHeadImg;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public int getStaffNum() {
        return staffNum;
    }

    public void setStaffNum(int staffNum) {
        this.staffNum = staffNum;
    }



}
