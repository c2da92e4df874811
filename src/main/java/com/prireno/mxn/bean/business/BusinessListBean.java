/*
 * One business activity entry: title, dates and apply count as strings, two boolean flags that
 * default to false, and a share object.
 */
package com.prireno.mxn.bean.business;

import com.prireno.mxn.bean.tiktokorder.SpellInfoShareBean;

public class BusinessListBean {
    public String title;
    public String titleImg;
    public String content;
    public String activityId;
    public String activityApplyNumber;
    public String createdAt;
    public String endTime;
    public boolean isApply;//是否报名，0未报名，1报名
    public boolean isTo;//是否需要绑定员工，0否，1是
    public SpellInfoShareBean xcxShare;
}
