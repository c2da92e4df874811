package com.prireno.mxn.bean.my.feedback;

import java.util.List;

/**
 * One page of feedback messages (FeedbackListInterface, Gson). total is the number of pages.
 */
public class FeedbackPageInfo {
    private int total;
    private List<Feedback> list;

    public int getTotal() {
        return total;
    }

    public List<Feedback> getList() {
        return list;
    }
}
