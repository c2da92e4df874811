package com.prireno.mxn.bean.market;

/**
 * The state of a market purchase (MealLogDetailsInterface, Gson): state "1" once paid.
 */
public class MealLogDetailsBean {
    private String state;

    public String getState() {
        return state;
    }
}
