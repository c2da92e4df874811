/*
 * Gson target for one page of member entries; both the hot member list and the relation list
 * requests parse into it.
 */
package com.prireno.mxn.activity.shareholder.bean;

import java.io.Serializable;
import java.util.List;

public class HotMemberBean implements Serializable {
    public Integer count;
    public List<HotMemberListBean> list;
    public Integer total;
}
