/*
 * Serializable page whose private list of UnionFreecaListBean is reached through getList and
 * setList, beside public boxed total and count that may be null.
 */
package com.prireno.mxn.bean.freeca;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 免费卡列表
 */
public class UnionFreecaBean implements Serializable {

    private List<UnionFreecaListBean> list;
    public Integer total;
    public Integer count;

    public List<UnionFreecaListBean> getList() {
        return list;
    }

    public void setList(List<UnionFreecaListBean> list) {
        this.list = list;
    }
}
