/*
 * Collects the settings for creating a live session: the owner ids, title and cover images, the
 * intro text, the expected open time, and int switches for passphrase entry, sharing, public
 * listing, SMS, cover and mode. It also holds the chosen products twice, as an id string and as a
 * list of ProductBean. Every field is private behind a getter and setter that store the value as
 * given, with no checks. It is Serializable, so every field type it holds must be too, ProductBean
 * included.
 */
package com.prireno.mxn.bean.live;

import java.io.Serializable;
import java.util.List;

public class LiveCreateBean implements Serializable {

    private String userId;
    /**
     * merchantId is an int while userId and liveId are Strings, so callers convert ids to match
     * each field's type.
     */
    private int merchantId;
    private String title;
    private String img;// 直播封面地址
    private String content; // 活动介绍
    private String expectOpenTime;
    private int isPass;// 是否需要口令进入直播间 0：否 1：是
    /**
     * pass is stored apart from isPass; no setter here checks one against the other, so callers
     * set both.
     */
    private String pass;
    private int isShare; // 是否允许分享直播间 0：否 1：是
    private String shareRule; // 分享规则说明
    /**
     * coverSrc, coverSrcShow, titleImg and titleImgShow are four separate strings; none is derived
     * from another here, so each must be set on its own.
     */
    private String coverSrc; // 商家宣传图地址
    private String coverSrcShow;
    /**
     * isPublic and the other int switches below default to 0 when never set, the same as the "no"
     * value in the isPass and isShare comments.
     */
    private int isPublic;
    private String titleImgShow;
    private String titleImg;
    /**
     * productIds and productData describe the same selection in two shapes, and neither setter
     * updates the other, so callers keep them in step.
     */
    private String productIds;
    private String liveId;
    private int isSms;
    private int isCover;
    private int isMode;

    /**
     * Unlike the int switches, streamMode is a boxed Integer, so it stays null until set, and
     * unboxing that null into an int throws NullPointerException.
     */
    private Integer streamMode;

    private List<ProductBean> productData;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpectOpenTime() {
        return expectOpenTime;
    }

    public void setExpectOpenTime(String expectOpenTime) {
        this.expectOpenTime = expectOpenTime;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public String getShareRule() {
        return shareRule;
    }

    public void setShareRule(String shareRule) {
        this.shareRule = shareRule;
    }

    public String getCoverSrc() {
        return coverSrc;
    }

    public void setCoverSrc(String coverSrc) {
        this.coverSrc = coverSrc;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }


    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public int getIsSms() {
        return isSms;
    }

    public void setIsSms(int isSms) {
        this.isSms = isSms;
    }

    public int getIsCover() {
        return isCover;
    }

    public void setIsCover(int isCover) {
        this.isCover = isCover;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getCoverSrcShow() {
        return coverSrcShow;
    }

    public void setCoverSrcShow(String coverSrcShow) {
        this.coverSrcShow = coverSrcShow;
    }

    public String getTitleImgShow() {
        return titleImgShow;
    }

    public void setTitleImgShow(String titleImgShow) {
        this.titleImgShow = titleImgShow;
    }

    public List<ProductBean> getProductData() {
        return productData;
    }

    /**
     * Stores the list reference passed in, so later changes made through that list also show
     * through getProductData.
     */
    public void setProductData(List<ProductBean> productData) {
        this.productData = productData;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public int getIsMode() {
        return isMode;
    }

    public void setIsMode(int isMode) {
        this.isMode = isMode;
    }

    public Integer getStreamMode() {
        return streamMode;
    }

    public void setStreamMode(Integer streamMode) {
        this.streamMode = streamMode;
    }
}
