/*
 * Holds one page of followed entries plus total and per-page record counts.
 */
package com.prireno.mxn.bean.my.attention;

import java.io.Serializable;
import java.util.List;

public class AttentionList implements Serializable {
    //总记录数
    public int total;
    //页记录数
    public int count;
    //列表对象
    public List<AttentionItemList> list;
}
