package com.prireno.mxn.bean.circle.setting;

import java.util.List;

/**
 * One page of a circle's members (MemberListInterface, OperationJson.unboxJsonObjectTemp). total is
 * the number of pages.
 */
public class Member {
    private int total;
    private List<MemberList> list;

    public int getTotal() {
        return total;
    }

    public List<MemberList> getList() {
        return list;
    }
}
