/*
 * One group-buy product row; all values, even price and end time, are Strings.
 */
package com.prireno.mxn.bean.spell;

public class SpellPageListData {
    public String productId;
    public String spellNumber;
    public String productTitle;
    public String productImg;
    public String spellPrice;
    public String spellEndTime;


    /**
     * 直播拼单
     */
    public String merchantVideoProductId;
}
