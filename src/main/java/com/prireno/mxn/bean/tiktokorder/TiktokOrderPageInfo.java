/*
 * One page of TiktokOrderDataModelEntity orders with boxed record counts that may be null.
 */
package com.prireno.mxn.bean.tiktokorder;

import java.io.Serializable;
import java.util.List;

public class TiktokOrderPageInfo implements Serializable {
    //总记录
    public Integer total;
    //页面总记录
    public Integer count;
    public List<TiktokOrderDataModelEntity> list;
}
