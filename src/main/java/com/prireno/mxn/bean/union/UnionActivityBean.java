/*
 * Page wrapper for union activities: two int counters beside a list of UnionActivityListBean rows.
 */
package com.prireno.mxn.bean.union;

import java.io.Serializable;
import java.util.List;

public class UnionActivityBean  implements Serializable {

    /**
     * count : 4
     * total : 4
     * list : []
     */

    public int count;
    public int total;
    /**
     * Null until assigned, so getList can return null.
     */
    private List<UnionActivityListBean> list;

    public List<UnionActivityListBean> getList() {
        return list;
    }

    public void setList(List<UnionActivityListBean> list) {
        this.list = list;
    }


}
