package com.prireno.mxn.bean.circle;

/**
 * One comment on a circle post. bbsId is the comment's id (a number).
 */
public class CircleBbsItemList {
    private int bbsId;
    private String createStaffName;
    private String createStaffHeadImg;
    private String content;
    private String createdTime;

    public int getBbsId() {
        return bbsId;
    }

    public String getCreateStaffName() {
        return createStaffName;
    }

    public String getCreateStaffHeadImg() {
        return createStaffHeadImg;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
