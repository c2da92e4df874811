/*
 * Wraps one page of joint-merchant rows: nullable total and count, plus the row list, which is
 * private and reached only through its accessors.
 */
package com.prireno.mxn.bean.joint;

import java.io.Serializable;
import java.util.List;

public class JointMerchantBean implements Serializable {

    public Integer total;
    public Integer count;

    private List<JointMerchantListBean> list;

    public List<JointMerchantListBean> getList() {
        return list;
    }

    public void setList(List<JointMerchantListBean> list) {
        this.list = list;
    }
}
