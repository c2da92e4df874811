package com.prireno.mxn.bean.study;

/**
 * A comment on a study video (AddCommentInterface, CommentListInterface; OperationJson: strings).
 */
public class CommentMember {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
