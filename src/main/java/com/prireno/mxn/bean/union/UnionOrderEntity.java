package com.prireno.mxn.bean.union;

import java.util.List;

/**
 * One page of union, card or share-holder orders (UnionOrderListInterface,
 * FreecaOrderListInterface; Gson). total is the number of pages.
 */
public class UnionOrderEntity {
    private int total;
    private List<UnionOrderListEntity> list;

    public int getTotal() {
        return total;
    }

    public List<UnionOrderListEntity> getList() {
        return list;
    }
}
