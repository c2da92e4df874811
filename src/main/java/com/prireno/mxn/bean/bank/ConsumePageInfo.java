package com.prireno.mxn.bean.bank;

import java.util.List;

/**
 * One page of the merchant's consumption log (ConsumeListInterface, Gson). total is the number of
 * pages.
 */
public class ConsumePageInfo {
    private int total;
    private List<ConsumeListData> list;

    public int getTotal() {
        return total;
    }

    public List<ConsumeListData> getList() {
        return list;
    }
}
