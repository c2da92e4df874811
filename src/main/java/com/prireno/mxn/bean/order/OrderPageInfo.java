package com.prireno.mxn.bean.order;

import java.util.List;

/**
 * One page of orders (OrderListInterface, Gson). total is the number of pages.
 */
public class OrderPageInfo {
    private int total;
    private List<OldOrderDataModelEntity> list;

    public int getTotal() {
        return total;
    }

    public List<OldOrderDataModelEntity> getList() {
        return list;
    }
}
