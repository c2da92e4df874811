/*
 * One Gson-mapped hot list entry. It carries title, image, share data, totals, a start and end
 * time, and state as both an int code and a display name.
 */
package com.prireno.mxn.activity.shareholder.bean;

import java.io.Serializable;

public class HotDetailsBean implements Serializable {
    public String hotId;
    public String title;
    public String titleImg;
    public HotDetailsShareBean hotShare;
    public String totalMoney;
    public String totalNumber;
    public String startTime;
    public String endTime;
    public int state;
    public String stateName;

    public String oneSharePrice;
    public String twoSharePrice;
}
