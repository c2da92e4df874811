/*
 * Wraps one page of gift orders as total, count and a GiftOrderDataModelEntity list. The boxed
 * counts stay null when absent.
 */
package com.prireno.mxn.bean.mall;

import java.io.Serializable;
import java.util.List;

public class GiftOrderPageInfo implements Serializable {
    public Integer total;
    public Integer count;
    public List<GiftOrderDataModelEntity> list;


}
