package com.prireno.mxn.bean.live;

/**
 * A lottery winner of a live show (RewardHistoryInterface, LotteryLogInterface; OperationJson,
 * strings).
 */
public class RewardHistoryMember {
    private String memberName;
    private String memberHeadImg;
    private String createdTime;

    public String getMemberName() {
        return memberName;
    }

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
