/*
 * Wraps one page of joint entries: total and count as nullable Integers, plus a row list reached
 * only through its getter and setter.
 */
package com.prireno.mxn.bean.joint;

import java.io.Serializable;
import java.util.List;

public class JointBean implements Serializable {

    public Integer total;
    public Integer count;

    private List<JointListBean> list;

    public List<JointListBean> getList() {
        return list;
    }

    public void setList(List<JointListBean> list) {
        this.list = list;
    }
}
