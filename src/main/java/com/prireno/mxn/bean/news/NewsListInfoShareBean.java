package com.prireno.mxn.bean.news;

import java.io.Serializable;

/**
 * Same fields as NewsListDetailBean.ShareDTO, but a distinct type.
 */
public class NewsListInfoShareBean implements Serializable {
    //缩略图
    public String titleImg;
    //标题
    public String title;
    //描述			分享描述如果有值，显示该值；未有值时, 列表描述如果有值，显示该值；未有值时，输入文字，显示输入文字
    public String describe;
    //分享链接			传参
    public String shareUrl;
}
