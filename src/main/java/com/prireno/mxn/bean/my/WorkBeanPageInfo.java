package com.prireno.mxn.bean.my;

import java.util.List;

/**
 * One page of work entries (JobListListInterface, Gson). total is the number of pages.
 */
public class WorkBeanPageInfo {
    private int total;
    private List<WorkBean> list;

    public int getTotal() {
        return total;
    }

    public List<WorkBean> getList() {
        return list;
    }
}
