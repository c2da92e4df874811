/*
 * Holds one advertisement tied to a live session: its own id, the live id, a source string, an int
 * push flag and two more strings. Every field is private, with a plain getter and setter that
 * store the value unchanged. The int fields read 0 until they are set.
 */
package com.prireno.mxn.bean.live;

public class AdvertisementBean {

    private int liveAdvertId;
    private int liveId;
    private String src;
    private int isPush;
    private String oss;
    private String show;

    public int getLiveAdvertId() {
        return liveAdvertId;
    }

    public void setLiveAdvertId(int liveAdvertId) {
        this.liveAdvertId = liveAdvertId;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public String getOss() {
        return oss;
    }

    public void setOss(String oss) {
        this.oss = oss;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
