/*
 * Holds the fields of one message as private fields behind getters and setters, most of them
 * strings. Two kinds of getter do more than return the field. The view-count getter substitutes
 * "0" for null. The two text getters turn "<br />" markers into newlines and write the converted
 * text back into the field, so the conversion happens in place on the first read.
 */
package com.prireno.mxn.bean.live;

import java.util.List;

public class SocketMsgBean {
    private String liveVideoId;
    private String isPush;
    /**
     * Unlike the string flag isPush, this is a primitive int, so it reads as 0 when never set.
     */
    private int isShelf;
    private String src;
    private String videoUrl;
    private String type;
    private String bigType;
    private String watchNumber;
    private String titleImg;
    private String minPrice;
    private String title;
    private String topText;

    private String underText;

    /**
     * The list is null until setLiveSrc is called, so callers must check it before iterating.
     */
    private List<VideoSrc> liveSrc;

    private String memberName;

    private String headImg;

    public String getLiveVideoId() {
        return liveVideoId;
    }

    public void setLiveVideoId(String liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getType() {
        return type;
    }

    public String getBigType() {
        return bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only null is replaced, with "0", so display code needs no null check. Any other value,
     * including non-numeric text, passes through unchanged.
     */
    public String getWatchNumber() {
        return watchNumber == null ? "0" : watchNumber;
    }

    public void setWatchNumber(String watchNumber) {
        this.watchNumber = watchNumber;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * replaceAll treats "<br />" as a regular expression, but it has no special characters, so it
     * matches literally. Variants such as "<br>" or "<br/>" stay as they are. The result is stored
     * back into topText, so a later setTopText puts raw text back until the next read. Null stays
     * null.
     */
    public String getTopText() {
        if (topText != null)
            topText = topText.replaceAll("<br />", "\n");
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    /**
     * Works the same way as getTopText: each "<br />" becomes "\n", the result replaces underText,
     * and null is returned unchanged.
     */
    public String getUnderText() {
        if (underText != null)
            underText = underText.replaceAll("<br />", "\n");
        return underText;
    }

    public void setUnderText(String underText) {
        this.underText = underText;
    }

    public List<VideoSrc> getLiveSrc() {
        return liveSrc;
    }

    public void setLiveSrc(List<VideoSrc> liveSrc) {
        this.liveSrc = liveSrc;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getIsShelf() {
        return isShelf;
    }

    public void setIsShelf(int isShelf) {
        this.isShelf = isShelf;
    }
}
