package com.prireno.mxn.bean.live;

/**
 * A viewer who can win a live show's lottery (RewardInterface, OperationJson.unboxJsonObjectList:
 * strings).
 */
public class RewardMember {
    private String memberId;
    private String memberName;
    private String memberHeadImg;

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberHeadImg() {
        return memberHeadImg;
    }
}
