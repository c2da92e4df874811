/*
 * Carries a live show's details from the parsed reply to the screens that show them. It has
 * getters only, so every value comes from parsing, and it is passed whole between screens, so each
 * field it holds must stay serializable.
 */
package com.prireno.mxn.bean.live;

import java.io.Serializable;
import java.util.List;

/**
 * A live show's details (GetLiveInfoInterface, OperationJson.unboxJsonObjectTemp;
 * FetchLiveDetailsWebInterface). Serializable: handed on as the "urlData" extra and ChatFragment
 * argument. subscribeNumber is a JSON number, browserNumber a string; liveSrc and videoSrc list the
 * show's stream addresses.
 */
public class UrlData implements Serializable {
    private String title;
    private String titleImg;
    private String coverSrc;
    private String shareContent;
    private String merchantName;
    private String merchantHeadImg;
    private String merchantWechatNumber;
    private String browserNumber;
    /**
     * An int that stays 0 when the parser does not set it, unlike browserNumber, which stays null.
     */
    private int subscribeNumber;
    private String expectOpenBigTime;
    private String expectOpenSmallTime;
    /**
     * Both address lists hold VideoSrc, which implements Serializable, so they can travel with
     * this object when it is handed on.
     */
    private List<VideoSrc> liveSrc;
    private List<VideoSrc> videoSrc;

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getCoverSrc() {
        return coverSrc;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantHeadImg() {
        return merchantHeadImg;
    }

    public String getMerchantWechatNumber() {
        return merchantWechatNumber;
    }

    public String getBrowserNumber() {
        return browserNumber;
    }

    public int getSubscribeNumber() {
        return subscribeNumber;
    }

    public String getExpectOpenBigTime() {
        return expectOpenBigTime;
    }

    public String getExpectOpenSmallTime() {
        return expectOpenSmallTime;
    }

    public List<VideoSrc> getLiveSrc() {
        return liveSrc;
    }

    public List<VideoSrc> getVideoSrc() {
        return videoSrc;
    }
}
