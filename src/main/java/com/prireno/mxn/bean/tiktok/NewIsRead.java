/*
 * A message's text paired with a read flag that defaults to false.
 */
package com.prireno.mxn.bean.tiktok;

/**
 * 消息实体
 */
public class NewIsRead {
    public String content;
    public boolean isRead;
}
