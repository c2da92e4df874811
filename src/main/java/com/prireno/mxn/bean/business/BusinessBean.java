/*
 * Page of business entries, with boxed paging counts and the rows.
 */
package com.prireno.mxn.bean.business;

import java.util.List;

public class BusinessBean {
    public Integer total;
    public Integer count;
    public List<BusinessListBean> list;
}
