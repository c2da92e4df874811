/*
 * Page wrapper for union activity merchants: two int counters and a list of
 * UnionActivityMerchantListBean rows.
 */
package com.prireno.mxn.bean.union;

import java.io.Serializable;
import java.util.List;

public class UnionActivityMerchantBean implements Serializable {

    /**
     * count : 4
     * total : 4
     * list : []
     */
    public int count;


    public int total;
    /**
     * Null until assigned; getList returns the stored list itself, not a copy.
     */
    private List<UnionActivityMerchantListBean> list;

    public List<UnionActivityMerchantListBean> getList() {
        return list;
    }

    public void setList(List<UnionActivityMerchantListBean> list) {
        this.list = list;
    }


}
