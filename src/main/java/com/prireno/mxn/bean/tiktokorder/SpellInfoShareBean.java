/*
 * Share image, title and link, held by the xcxShare field of SpellInfo.
 */
package com.prireno.mxn.bean.tiktokorder;

import java.io.Serializable;

public class SpellInfoShareBean implements Serializable {
    //分享图片
    public String titleImg;
    //分享标题
    public String title;
    //分享链接
    public String shareUrl;
}
