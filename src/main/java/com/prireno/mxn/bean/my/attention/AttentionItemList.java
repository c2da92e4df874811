package com.prireno.mxn.bean.my.attention;

/**
 * One followed entry; every field is a String, so numeric ids such as merchantId compare as text.
 */
public class AttentionItemList implements java.io.Serializable {
    //微视频关注标题(输入标题有值时显示该值，输入标题无值时，显示视频标题)
    public String focusId;
    //会员Id, 0-官方，其它-下载商家信息
    public String merchantId;
    //用户信息 头像
    public String merchantHeadImg;
    //微视频关注标题
    public String merchantTitle;
    //动态展示，显示最新上传的两条动态信息
    public String newVideoTxt;
    //关注方式时间
    public String createdTime;
}
