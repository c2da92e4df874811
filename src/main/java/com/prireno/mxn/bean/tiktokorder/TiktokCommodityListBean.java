/*
 * One page of TiktokCommodityListItemBean products with boxed total and page counts, possibly
 * null.
 */
package com.prireno.mxn.bean.tiktokorder;

import java.io.Serializable;
import java.util.List;

public class TiktokCommodityListBean implements Serializable {

    //总记录数
    public Integer total;
    //页记录数
    public Integer count;
    public List<TiktokCommodityListItemBean> list;
}
