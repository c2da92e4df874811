package com.prireno.mxn.bean.tiktok;

import com.prireno.mxn.bean.live.ProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * One feed video. The server flags isFocus and isPraise are Strings in which "1" means yes.
 */
public class VideoListInfoBean implements Serializable {
    //视频ID
    public String videoId;
    //会员Id	0-官方   其它-下载商家信息
    public String merchantId;
    //会员头像
    public String merchantHeadImg;
    //视频会员名称	官方显示官方名称，会员则不显示
    public String merchantTitle;
    //视频标题	有直接显示，没有显示会员名称
    public String videoTitle;
    //播放数量
    public String playNumber;
    //点赞数量	如有点赞显示
    public String praiseNumber;
    //分享数量	如有分享显示
    public String shareNumber;
    //1是，反之否，当商家id相同与自己id 不显示
    public String isFocus;
    //1是，反之否创作赞无法操作
    public String isPraise;
    //0-商品视频 创作无法查看 
    public String isProduct;
    //标签名字（无标签不展示）
    public List<String> labels;
    //视频高
    public String height;
    //视频id
    public String aliyunVideoId;
    //视频地址
    public String videoSrc;
    //封面图 接口返回值为空显示视频第一帧
    public String coverImg;
    //视频宽
    public String width;
    //视频时长
    public String duration;
    //足迹Id
    public String footId;
    //分享
    public VideoListShareBean share;
    //微信分享
    public VideoListShareBean xcxShare;
    //关联商品信息
    public List<ProductBean> productInfo;
    /**
     * Held apart from the server string isPraise and initialised to false, so a new instance never
     * unboxes null.
     */
    public Boolean isLiked = false;
    /**
     * Held apart from isFocus, with the same false default.
     */
    public Boolean isFocused = false;
}
