package com.prireno.mxn.bean.tiktokorder;

import java.io.Serializable;
import java.util.List;

/**
 * Group-buy state for an order.
 */
public class SpellInfo implements Serializable {
    //拼单人员列表
    public List<SpecificaDataStaffInfo> staffList;
    //是否拼单抢购	true-拼单抢购 false-直接购买
    public boolean isSpell;
    //是否结束 1-拼单中 2-拼单结束 3-拼单失败
    public String isOver;
    //拼单状态名字
    public String isOverName;
    //显示日期
    public String showDate;
    //拼单剩余时间	秒
    public String surplusTime;
    //拼单剩余人数
    public String surplusNumber;
    //分享参数
    public SpellInfoShareBean xcxShare;
}
