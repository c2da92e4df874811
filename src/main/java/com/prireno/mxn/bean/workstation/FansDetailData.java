/*
 * Holds one fan's profile for display. There are getters only, so values come from parsing the
 * reply.
 */
package com.prireno.mxn.bean.workstation;

/**
 * A fan's details (FansDetailInterface, Gson); totalPrice and orderNum are shown as text.
 */
public class FansDetailData {
    private String headImg;
    private String nickname;
    private String name;
    private String mobile;
    private String remark;
    /**
     * Kept as text, so the amount shows exactly as the server formatted it.
     */
    private String totalPrice;
    private String orderNum;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getOrderNum() {
        return orderNum;
    }
}
