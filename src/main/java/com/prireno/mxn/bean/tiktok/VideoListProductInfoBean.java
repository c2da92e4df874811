package com.prireno.mxn.bean.tiktok;

import java.io.Serializable;

/**
 * Product linked to a video; all fields are Strings.
 */
public class VideoListProductInfoBean implements Serializable {
    //商品Id	物理删除
    public String productId;
    //商品标题
    public String productTitle;
    //商品图片URL	显示商品图
    public String productImg;
    //描述  业务为了排序平铺有
    public String desc;
}
