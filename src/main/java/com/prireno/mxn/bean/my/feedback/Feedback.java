package com.prireno.mxn.bean.my.feedback;

/**
 * A feedback message (AddFeedbackListInterface, OperationJson: strings). staffId is the writer's
 * user id; the list shows the signed-in user's own messages on the right.
 */
public class Feedback {
    private String staffId;
    private String headImg;
    private String content;
    private String createdTime;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
