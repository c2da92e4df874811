/*
 * One page of news list entries; its boxed Integer counts can be null.
 */
package com.prireno.mxn.bean.news;

import java.io.Serializable;
import java.util.List;

public class NewsListBean implements Serializable {
    //总记录数
    public Integer total ;
    //页记录数
    public Integer count;
    public List<NewsListInfoBean> list;
}
