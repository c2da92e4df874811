/*
 * Carries a product's purchase settings and its per-size entries. It extends data binding's
 * BaseObservable so it can be bound to layouts. It implements Serializable so it can be passed
 * whole, together with its SizeInfoBean entries.
 */
package com.prireno.mxn.bean.live;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;

public class UpLoadProductBean extends BaseObservable implements Serializable {
    public boolean isSpell;
    public boolean isDelivery;

    public String productId;
    public String isMin;
    public String minNumber;
    public String isLimitBuy;
    public String limitBuyNumber;

    public String deliveryCycle;

    public String spellDiscount;
    public String spellPeopleNumber;
    public String spellEndTime;


    /**
     * Starts as an empty list, so entries can be added without a null check.
     */
    public ArrayList<SizeInfoBean> sizeInfo = new ArrayList<>();

    public UpLoadProductBean() {
    }


    /**
     * Must stay Serializable, since serializing the outer bean includes these entries.
     */
    public static class SizeInfoBean implements Serializable {
        public String sizeId;
        public String retailPrice;
        public String number;
        public String isLimit;
    }


}
