package com.prireno.mxn.bean.circle;

import java.util.List;

/**
 * One page of comments on a circle post (CirclebbsListInterface, Gson). total is the number of
 * pages.
 */
public class CircleBbsListBean {
    private int total;
    private List<CircleBbsItemList> list;

    public int getTotal() {
        return total;
    }

    public List<CircleBbsItemList> getList() {
        return list;
    }
}
