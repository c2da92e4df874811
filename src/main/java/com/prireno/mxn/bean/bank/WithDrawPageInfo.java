package com.prireno.mxn.bean.bank;

import java.util.List;

/**
 * One page of the merchant's withdrawals (WithdrawListInterface, Gson). A row has the same amount,
 * title and time as a consumption row. total is the number of pages.
 */
public class WithDrawPageInfo {
    private int total;
    private List<ConsumeListData> list;

    public int getTotal() {
        return total;
    }

    public List<ConsumeListData> getList() {
        return list;
    }
}
