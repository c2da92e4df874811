package com.prireno.mxn.bean.study;

import java.io.Serializable;

/**
 * A study video as the player pages show it (AgreeInterface, OperationJson: videoId, isLike and
 * likeNum are JSON numbers). Serializable: StudyFragmentAdapter takes it as the "bean" argument.
 * isLike is 1 when the signed-in staff liked it. titleColor is a "#rrggbb" colour or empty.
 */
public class StudyDetailsBean implements Serializable {
    private int videoId;
    private String title;
    private String titleColor;
    private String coverSrc;
    private String videoSrc;
    private String merchantHeadImg;
    private int isLike;
    private int likeNum;

    public int getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getCoverSrc() {
        return coverSrc;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public String getMerchantHeadImg() {
        return merchantHeadImg;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
