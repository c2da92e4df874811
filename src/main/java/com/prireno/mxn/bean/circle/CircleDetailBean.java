package com.prireno.mxn.bean.circle;

import java.util.List;

/**
 * One page of circle posts (CircleDetailInterface, NewStudyInterface, MyCollectInterface,
 * MerChantCircleInterface; Gson). total is the number of pages.
 */
public class CircleDetailBean {
    private int total;
    private List<CircleDetailList> list;

    public int getTotal() {
        return total;
    }

    public List<CircleDetailList> getList() {
        return list;
    }
}
