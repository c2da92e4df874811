package com.prireno.mxn.bean.my.notice;

/**
 * A notice's full text (NoticeDetailInterface, Gson); pact is HTML.
 */
public class NoticeDetail {
    private String title;
    private String createdTime;
    private String pact;

    public String getTitle() {
        return title;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getPact() {
        return pact;
    }
}
