/*
 * Wraps one page of withdrawal log entries as total, count and a WithdrawLogListBean list.
 */
package com.prireno.mxn.bean.my;

import java.io.Serializable;
import java.util.List;

public class WithdrawLogBean implements Serializable {
    public Integer total;
    public Integer count;
    public List<WithdrawLogListBean> list;
}
