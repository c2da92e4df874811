package com.prireno.mxn.bean.my.notice;

import java.util.List;

/**
 * One page of notices (NoticeListInterface, Gson); NoticeActivity stops loading once the page
 * number reaches total.
 */
public class NoticePageInfo {
    private int total;
    private List<Notice> list;

    public int getTotal() {
        return total;
    }

    public List<Notice> getList() {
        return list;
    }
}
