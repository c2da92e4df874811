/*
 * Wraps one page of merchant entries as total, count and a ManufactorLIstInfoBean list.
 */
package com.prireno.mxn.bean.manufactor;

import java.io.Serializable;
import java.util.List;

public class ManufactorListBean implements Serializable {
    public Integer total;
    public Integer count;
    public List<ManufactorLIstInfoBean> list;
}
