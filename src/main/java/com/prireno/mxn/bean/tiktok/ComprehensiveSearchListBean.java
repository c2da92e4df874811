/*
 * One page of ComprehensiveSearchBean results with boxed counts that may be null.
 */
package com.prireno.mxn.bean.tiktok;

import java.io.Serializable;
import java.util.List;

public class ComprehensiveSearchListBean implements Serializable {
    //总记录数
    public Integer total ;
    //页面总数
    public Integer count;
    public List<ComprehensiveSearchBean> list;
}
