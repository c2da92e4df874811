/*
 * Wraps a list of MyMarketTicketListBean entries behind a getter and setter. The field is
 * package-private, so code outside this package must use the accessors.
 */
package com.prireno.mxn.bean.market;

import java.io.Serializable;
import java.util.List;

public class MyMarketTicketBean implements Serializable {
    List<MyMarketTicketListBean> list;

    public List<MyMarketTicketListBean> getList() {
        return list;
    }

    public void setList(List<MyMarketTicketListBean> list) {
        this.list = list;
    }
}
