/*
 * Holds one member of a circle's member page; with getters only and no setters, its fields are
 * filled only when the reply is parsed.
 */
package com.prireno.mxn.bean.circle.setting;

/**
 * One circle member (starStaffId is a JSON number).
 */
public class MemberList {
    private int starStaffId;
    private String name;
    private String headImg;
    private String mobile;

    public int getStarStaffId() {
        return starStaffId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMobile() {
        return mobile;
    }
}
