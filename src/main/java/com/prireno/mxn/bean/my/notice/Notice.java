package com.prireno.mxn.bean.my.notice;

/**
 * A notice in the notice list. isRead is 1 once read, 0 before.
 */
public class Notice {
    private int newsId;
    private String title;
    private String desc;
    private String createdTime;
    private int isRead;

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getIsRead() {
        return isRead;
    }
}
