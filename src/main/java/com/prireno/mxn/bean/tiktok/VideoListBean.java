/*
 * One page of VideoListInfoBean entries with total and per-page record counts.
 */
package com.prireno.mxn.bean.tiktok;

import java.io.Serializable;
import java.util.List;

public class VideoListBean implements Serializable {

    //总记录数
    public Integer total;
    //页记录数
    public Integer count;
    public List<VideoListInfoBean> list;
}
