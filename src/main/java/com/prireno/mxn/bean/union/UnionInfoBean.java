package com.prireno.mxn.bean.union;

import java.io.Serializable;

/**
 * Union summary. The counts are ints that read 0 when absent. The two fees are Strings.
 */
public class UnionInfoBean  implements Serializable {


    /**
     * unionId : id
     * title : 商家联盟标题
     * titleImg : 封面图
     * describe : 商家联盟简介
     * unionMerchantNumber : 联盟商家数量
     * unionActivityNumber : 参与活动数量
     * timeFee : 续费时间
     * annualFee : 年费
     * cardNumber : 卡券数量
     * bagNumber : 福袋数量
     * promoNumber : 优惠券数量
     */

    public String unionId;
    public String title;
    public String titleImg;
    public String describe;
    //描述图片
    public String titleImgOss;
    public int unionMerchantNumber;
    public int unionActivityNumber;
    public String timeFee;
    public String annualFee;
    public int cardNumber;
    public int bagNumber;
    public int promoNumber;

    /**
     * onceInfo and yearInfo share InfoDTO. It implements Serializable so that this bean serializes
     * with them set.
     */
    public  InfoDTO onceInfo;
    public  InfoDTO yearInfo;

    public static class InfoDTO implements Serializable {
        public String title;
        public String titleImg;
        public String describe;

        public String shareUrl;
    }



}
