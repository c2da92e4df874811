package com.prireno.mxn.bean.live;

/**
 * Holds one live session as shown in a list: its ids, title, images, expected open time, and state
 * codes each paired with display text. It also holds applicant counts, prize counts, and mode and
 * stream switches. Every field is private with a plain getter and setter that store the value
 * unchanged. Int fields read 0 until set, and String fields read null. Paired code and name fields
 * are never derived from each other here.
 */
public class LiveListBean {

    /**
     * liveId and merchantId are Strings here, while LiveCreateBean keeps merchantId as an int, so
     * moving a value between the two needs a conversion.
     */
    private String liveId;
    private String title;
    private String img;
    private String expectOpenTime;
    private int isPass;
    /**
     * isPassName is display text kept next to isPass; setting one leaves the other unchanged, so
     * both need setting together.
     */
    private String isPassName;
    private String merchantId;
    private String merchantName;
    /**
     * state is an int code and stateName its text; nothing here keeps them consistent.
     */
    private int state;
    private String stateName;
    /**
     * applyNumber and applyStayCheckNumber are separate counts; neither is computed from the other
     * here.
     */
    private int applyNumber;
    private int isPublic;
    /**
     * isPublicName pairs with isPublic in the same way as isPassName pairs with isPass: it is
     * stored and returned as given.
     */
    private String isPublicName;
    private String titleImg;
    private int applyStayCheckNumber; //apply_stay_check_number
    /**
     * livePublicId is a primitive int, so an unset value reads 0 rather than null.
     */
    private int livePublicId;
    private int isOngoing;
    private int applyState;//直播状态（2：待审核，3：被拒绝, 4：审核通过）
    private int isPlayback;//是否有回放  0：否，1：是
    private int prizeNumber;//抽奖次数
    private int prizeMemberNumber;//抽奖人数
    private int isMode;
    /**
     * streamMode is a primitive int here and reads 0 when never set, unlike the nullable Integer
     * in LiveCreateBean; copying a null value from there into this setter throws
     * NullPointerException.
     */
    private int streamMode;

    public int getPrizeNumber() {
        return prizeNumber;
    }

    public void setPrizeNumber(int prizeNumber) {
        this.prizeNumber = prizeNumber;
    }

    public int getPrizeMemberNumber() {
        return prizeMemberNumber;
    }

    public void setPrizeMemberNumber(int prizeMemberNumber) {
        this.prizeMemberNumber = prizeMemberNumber;
    }

    public int getIsPlayback() {
        return isPlayback;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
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

    public String getIsPassName() {
        return isPassName;
    }

    public void setIsPassName(String isPassName) {
        this.isPassName = isPassName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(int applyNumber) {
        this.applyNumber = applyNumber;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getIsPublicName() {
        return isPublicName;
    }

    public void setIsPublicName(String isPublicName) {
        this.isPublicName = isPublicName;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public int getApplyStayCheckNumber() {
        return applyStayCheckNumber;
    }

    public void setApplyStayCheckNumber(int applyStayCheckNumber) {
        this.applyStayCheckNumber = applyStayCheckNumber;
    }

    public int getLivePublicId() {
        return livePublicId;
    }

    public void setLivePublicId(int livePublicId) {
        this.livePublicId = livePublicId;
    }

    public int getIsOngoing() {
        return isOngoing;
    }

    public void setIsOngoing(int isOngoing) {
        this.isOngoing = isOngoing;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public int getIsMode() {
        return isMode;
    }

    public void setIsMode(int isMode) {
        this.isMode = isMode;
    }

    public int getStreamMode() {
        return streamMode;
    }

    public void setStreamMode(int streamMode) {
        this.streamMode = streamMode;
    }
}
