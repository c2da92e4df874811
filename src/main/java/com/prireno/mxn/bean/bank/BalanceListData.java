package com.prireno.mxn.bean.bank;

public class BalanceListData {
    /**
     * Type is a string code; compare with "1" or "2", not ints.
     */
    public String type;//1:收入 2:支出
    public String money;//金额
    public String createdTime;//时间
    public String typeName;//收支类型
    public String category;//收支类型名称

}
