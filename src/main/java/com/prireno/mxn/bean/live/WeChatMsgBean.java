/*
 * Holds a message's type pair and a count. The count is boxed but starts at 0 rather than null.
 */
package com.prireno.mxn.bean.live;

public class WeChatMsgBean {
    public String bigType;

    public String type;

    public Integer number = 0;

    public String numberMessage;
}
