package com.prireno.mxn.bean.page;

import com.prireno.mxn.bean.ApplyBean;

import java.util.List;

/**
 * One page of applications to a public live show. total is the number of pages.
 */
public class ApplyPage {
    private int total;
    private List<ApplyBean> list;

    public int getTotal() {
        return total;
    }

    public List<ApplyBean> getList() {
        return list;
    }
}
