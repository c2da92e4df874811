package com.prireno.mxn.bean.tiktok;

import java.io.Serializable;

/**
 * One search hit. merchantId is a String, so "0" is compared as text.
 */
public class ComprehensiveSearchBean implements Serializable {
    //视频Id	唯一
    public String videoId;
    //动态类型	展示在标题后面
    public String type;
    //会员Id	0-官方，其它-下载商家信息
    public String merchantId;
    //动态头像
    public String headImg;
    //标签名字			点击标签名时，返回空为个人标签
    public String title;
    //动态描述	显示动态描述，如果无值显示动态标题
    public String desc;
    //创建时间	无时间时不显示
    public String createdTime;
}
