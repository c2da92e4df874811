package com.prireno.mxn.bean.live;

/**
 * A chat message in a live room, from the room socket or ChatHistoryInterface (OperationJson:
 * strings).
 */
public class Msg {
    private String memberName;
    private String content;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getContent() {
        return content;
    }
}
