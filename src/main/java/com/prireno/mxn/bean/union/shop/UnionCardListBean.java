/*
 * Describes one card entry with its prices, time windows, limit settings, image content and linked
 * products. Every scalar field, ids and counts included, is kept as a String.
 */
package com.prireno.mxn.bean.union.shop;

import com.prireno.mxn.bean.live.ProductBean;

import java.io.Serializable;
import java.util.List;

public class UnionCardListBean  implements Serializable {

    /**
     * activityId : 活动ID
     * cardId : 卡券Id
     * title : 卡券标题
     * titleImg : 卡券大图
     * browseNumber 浏览量
     * state : 状态：
     * 4未领取
     * 5已领取
     * 6已过期（领取后7天内未使用）
     * 7可使用（仅限指定门店）
     * 8已使用
     * 9禁用
     * 12已过期（未领取时间过期）
     * stateName : 状态显示
     * remark : 备注信息
     * productInfo : [{"productId":"产品ID","title":"商品名称","titleImg":"商品图"}]
     */

    public String activityId;
    public String cardId;

    public String bagId;
    public String browseNumber;

    public String title;
    public String titleImg;
    public String titleImgOss;

    public String retailPrice;
    public String sharePrice;
    public String commissionPrice;
    /**
     * getStartTime and getEndTime are plain fields, not accessor methods, and are separate from
     * startTime and endTime below.
     */
    public String getStartTime;
    public String getEndTime;
    public String state;
    public String stateName;
    public String startTime;
    public String endTime;
    public String remark;
    public String isCheck;
    public List<ContentDTO> content;
    public List<ProductBean> productInfo;

    public List<String> bigImgList;

    /**
     * Limit settings come in pairs, a flag string and its value string, both left as text for the
     * caller to parse.
     */
    public String isLimitTime;
    public String limitTime;

    public String isLimit;
    public String limitNumber;
    public String isLimitBuy;
    public String limitBuyNumber;

    public String isShare;


    /**
     * Image pair for each content entry: a display value and an OSS value.
     */
    public static class ContentDTO implements Serializable {
        public String imgShow;
        public String imgOss;
    }

}
