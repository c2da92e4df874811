package com.prireno.mxn.bean.invitation;

import java.util.List;

/**
 * One page of invitation or earnings rows (MyInvitationListInterface, InviteListDetailInterface,
 * EarningsLogListInterface; Gson). total is the number of pages; count the number of invited
 * merchants.
 */
public class InvitationBean {
    private int total;
    private int count;
    private List<InvitationListBean> list;

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public List<InvitationListBean> getList() {
        return list;
    }
}
