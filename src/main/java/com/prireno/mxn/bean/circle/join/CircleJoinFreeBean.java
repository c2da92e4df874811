package com.prireno.mxn.bean.circle.join;

/**
 * The reply to joining a free circle (CirclePayFreeInterface, Gson); msg is shown to the user.
 */
public class CircleJoinFreeBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
