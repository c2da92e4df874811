package com.prireno.mxn.bean.tiktok;

import java.io.Serializable;
import java.util.List;

/**
 * Share data for a video or product. It carries both desc and describe, which are separate fields.
 */
public class VideoListShareBean implements Serializable {
    //商品Id
    public String productId;
    //商品图片
    public String productImg;
    //商品标题
    public String productTitle;
    //商品规格	里边的价格字段都为0无价格，填写时需要填写规格，产地，生产厂商，如果都没填，显示店铺二维码：不收货
    public List<SizeInfoDTO> sizeInfo;
    //动态分享 图片
    public String mainImgSrc;
    //自定义地址图片
    public String titleImg;
    //分享标题
    public String title;
    //描述
    public String desc;
    //分享描述
    public String describe;
    //分享链接			传参
    public String shareUrl;

    /**
     * One spec row. number and retailPrice are Strings.
     */
    public static class SizeInfoDTO implements Serializable {
        //限购数量
        public String number;
        //零售价
        public String retailPrice;
        //商品规格Id	唯一
        public String sizeId;
        //是否限购	true-隐藏
        public boolean isLimit;
        //商品规格名字
        public String sizeTitle;
        /**
         * Separate from sizeId; both may be needed to identify a spec within a video.
         */
        public String videoSizeId;
    }
}
