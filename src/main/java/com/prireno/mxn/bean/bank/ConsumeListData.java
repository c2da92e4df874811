package com.prireno.mxn.bean.bank;

public class ConsumeListData {
    /**
     * Amount is a string; parse it before summing or comparing.
     */
    public String totalPrice;//金额
    public String title;//标题
    public String createdAt;//时间
}
