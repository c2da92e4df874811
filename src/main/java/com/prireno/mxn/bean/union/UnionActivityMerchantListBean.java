package com.prireno.mxn.bean.union;

import java.io.Serializable;

/**
 * One merchant's entry in an activity.
 */
public class UnionActivityMerchantListBean implements Serializable {


    /**
     * name : 商家名称
     * mobile : 电话
     * headImg : 封面图
     * merchantId : 商家ID
     * activityMerchantId : 0：未参与活动 >0：参与活动的商家ID
     * title : 联盟商家标题
     * isMyMerchant : 0：外商家 1：我的商家 2：申请中
     * longitude : 经度
     * latitude : 纬度
     * address : 详细地址
     * bagTotalMomey : 福袋成交金额
     * promoTotalMomey : 优惠券成交金额
     * cardTotalMomey : 卡券成交金额
     */

    public String name;
    public String mobile;
    public String headImg;
    public String merchantId;
    /**
     * activityMerchantId uses "0" for not taking part. Any value above 0 means the merchant takes
     * part. Compare it as text, since it is a String.
     */
    public String activityMerchantId;
    public String title;
    /**
     * isMyMerchant is 0 for outside, 1 for mine and 2 for applying. An absent value reads as 0.
     */
    public int isMyMerchant;
    public String longitude;
    public String latitude;
    public String address;
    /**
     * These amounts are floats, unlike the String amounts in sibling beans. They are 0.0 when
     * unset.
     */
    public float bagTotalMomey;
    public float promoTotalMomey;
    public float cardTotalMomey;
    public String unionMerchantId;
}
