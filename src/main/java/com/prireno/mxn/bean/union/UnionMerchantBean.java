/*
 * Page wrapper for union merchants: two int counters beside a list of UnionMerchantListBean rows.
 */
package com.prireno.mxn.bean.union;

import java.io.Serializable;
import java.util.List;

public class UnionMerchantBean implements Serializable {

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
    private List<UnionMerchantListBean> list;

    public List<UnionMerchantListBean> getList() {
        return list;
    }

    public void setList(List<UnionMerchantListBean> list) {
        this.list = list;
    }


}
