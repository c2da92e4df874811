package com.prireno.mxn.bean.union;

import java.io.Serializable;

/**
 * Serializable, so every field it holds must be too. MusicInfoDTO implements Serializable for that
 * reason.
 */
public class UnionActivityListBean implements Serializable {


    /**
     * activityId : 活动ID
     * title : 标题
     * titleImg : 封面图
     * state : 状态：10（未开始活动）11（活动进行中）12（活动已结束）
     * stateName : 状态显示
     * bagTotalMomey : 福袋累计金额(保留两位小数
     * bagTotalNumber : 福袋累计笔数
     * cardTotalMomey : 卡券累计金额(保留两位小数
     * cardTotalNumber : 卡券累计笔数
     * promoTotalMomey : 优惠券累计金额(保留两位小数)
     * promoTotalNumber : 优惠券累计笔数
     * describe : 活动简介
     * startTime : 开始时间
     * endTime : 结束时间
     *  titleImgOss 封面图图片Oss地址
     *  isContact 客户端是否关联数据

     */

    public String activityId;
    public String title;
    public String titleImg;
    /**
     * state is the string "10", "11" or "12" for not started, running and ended.
     */
    public String state;
    public String stateName;
    /**
     * The totals are Strings that the comment above says already carry two decimals, for example
     * "12.50". Parse them before summing.
     */
    public String bagTotalMomey;
    public String bagTotalNumber;
    public String cardTotalMomey;
    public String cardTotalNumber;
    public String promoTotalMomey;
    public String promoTotalNumber;
    public String describe;
    public String startTime;
    public String endTime;
    public String titleImgOss;
    //0 未关联拍摄，1已关联拍摄
    public String isContact;

    public MusicInfoDTO musicInfo;



    public static class MusicInfoDTO implements Serializable {
        /**
         * musicId : id
         * title :  标题
         * src : 音频地址
         * type : 1流行 2节奏 3古风
         * createdAt : 添加时间
         *srcOss : 音频尧斯地址
         */

        public String musicId;
        public String title;
        public String src;
        public String type;
        public String createdAt;
        public String srcOss;


    }
}
