/*
 * Page of staff applications, with boxed count and total plus the rows.
 */
package com.prireno.mxn.bean.business;

import java.util.List;

public class BusinessApplyStaffBean {
    public Integer count;
    public Integer total;
    public List<BusinessApplyStaffListBean> list;
}
