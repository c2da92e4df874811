/*
 * Page wrapper for union cards that uses boxed Integer counters, which can stay null, beside a
 * list of UnionCardListBean rows.
 */
package com.prireno.mxn.bean.union.shop;

import java.io.Serializable;
import java.util.List;

public class UnionCardBean implements Serializable {

    /**
     * count : 4
     * total : 4
     * list : []
     */

    public Integer count;
    public Integer total;
    private List<UnionCardListBean> list;

    public List<UnionCardListBean> getList() {
        return list;
    }

    public void setList(List<UnionCardListBean> list) {
        this.list = list;
    }


}
