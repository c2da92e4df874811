/*
 * Gson target for one hot item's statistics from HotStatisticsInterface. Every figure, whether a
 * count or an amount of money, arrives as a String, so callers must parse it before doing
 * arithmetic.
 */
package com.prireno.mxn.activity.shareholder.bean;

import java.io.Serializable;

public class HotStatisticsBean implements Serializable {
    public String browseNumber;
    public String hasCheckNumber;
    public String shareMoney;
    public String stockNumber;
    public String stayCheckNumber;
    public String totalOrderNumber;
    public String notShareMoney;
    public String totalOrderMoney;
    public String refundNumber;
    public String refundMoney;

    public String dayOrderMoney;
    public String guNumber;
    public String dayOrderNumber;

    public String surplusMoney;
}
