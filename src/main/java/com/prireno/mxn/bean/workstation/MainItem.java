/*
 * Public-field holder; itemPic is an Integer that stays null until set, and isUse starts false.
 */
package com.prireno.mxn.bean.workstation;

public class MainItem {
    public String itemName;
    public Integer itemPic;
    public Boolean isUse = false;
}
