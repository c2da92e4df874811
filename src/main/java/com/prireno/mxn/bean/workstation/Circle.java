/*
 * Serializable holder with public fields: four int counts and an income kept as a String.
 */
package com.prireno.mxn.bean.workstation;

import java.io.Serializable;

public class Circle implements Serializable {
    public int contentNumber;//发布数量
    public int orderNumber;//订单数量
    public String income;//收益

    public int starNumber;//明星反馈
    public int staffNumber;//职员数
}
