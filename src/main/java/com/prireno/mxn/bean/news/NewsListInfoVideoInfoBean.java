package com.prireno.mxn.bean.news;

import java.io.Serializable;

/**
 * Same fields as NewsListDetailBean.VideoInfoDTO. Sizes and duration are Strings.
 */
public class NewsListInfoVideoInfoBean implements Serializable {
    //视频封面图			如果封面图字段有值 显示该值,无值 显示视频一帧，点击视频图标，查看详情信息
    public String coverImg;
    //视频路径
    public String src;
    //视频宽
    public String width;
    //视频Id			唯一
    public String videoId;
    //视频高
    public String height;
    //视频大小
    public String size;
    //视频时长
    public String duration;
}
