package com.prireno.mxn.bean.study;

import java.util.List;

/**
 * One page of comments on a study video (CommentListInterface, OperationJson.unboxJsonObjectTemp).
 * total is the number of pages.
 */
public class CommentMemberPage {
    private int total;
    private List<CommentMember> list;

    public int getTotal() {
        return total;
    }

    public List<CommentMember> getList() {
        return list;
    }
}
