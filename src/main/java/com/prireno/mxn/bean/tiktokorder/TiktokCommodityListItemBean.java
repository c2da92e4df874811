package com.prireno.mxn.bean.tiktokorder;

import java.io.Serializable;

/**
 * One commodity. The field maxprice is spelled differently from minPrice, and any JSON key must
 * match it exactly.
 */
public class TiktokCommodityListItemBean implements Serializable {

    //视频Id
    public String videoId;
    //商品Id
    public String productId;
    //商品标题
    public String productTitle;
    //最小零售价
    public String minPrice;
    //最大零售价
    public String maxprice;
    //商品缩略图
    public String titleImg;
    //是否已支付  0-未支付 1-已支付
    public int isPayment;
    //描述
    public String describe;
    //商品销量 订单数量统计
    public int sales;
}
