/*
 * Serializable page of GiftListInfoInterBean rows with boxed total and count that may be null.
 */
package com.prireno.mxn.bean.home;

import java.io.Serializable;
import java.util.List;

public class GiftListInterBean implements Serializable {
    public Integer total;
    public Integer count;
    public List<GiftListInfoInterBean> list;
}
