/*
 * One page of balance rows, with boxed total and count that can be null.
 */
package com.prireno.mxn.bean.bank;

import java.util.List;

public class BalancePageInfo {
    public Integer total;
    public Integer count;

    public List<BalanceListData> list;
}
