package com.prireno.mxn.bean.union;

import com.prireno.mxn.bean.my.Store;

import java.io.Serializable;
import java.util.List;

/**
 * Activity detail. The four lists of progress entries, products and past activities may each be
 * null or empty independently.
 */
public class UnionActivityDetailBean  implements Serializable {


    /**
     * activityId : 活动ID
     * unionId : 商家联盟ID
     * title : 标题
     * titleImg : 封面图
     * state : 状态：0为商家加入前，1为商家加入后，2为我同意或拒绝后，3为我提交后
     * stateName : 按钮显示
     * cardCount : 3 卡券
     * bagCount : 4 福袋
     * promoCount : 2 优惠券
     *  merchantState 商家活动状态(0未发布 1发布)
     */

    public int state;
    /**
     * merchantState is 0 for not published and 1 for published, per the comment above. It is an
     * int, so an absent value reads as 0, which means not published.
     */
    public  int merchantState;
    /**
     * The counts cardCount, bagCount and promoCount below are Strings, not numbers. Parse them
     * before doing arithmetic.
     */
    public String activityId;
    public String unionId;
    public String title;
    public String titleImg;
    public String stateName;
    public String cardCount;
    public String bagCount;
    public String promoCount;
    public List<Store> storeData;
    //正在进行中活动的信息
    public List<CardInfoDTO> cardInfo;
    public List<BagInfoDTO> bagInfo;
    public List<PromoInfoDTO> promoInfo;

    //福袋赠品信息
    public List<GiftProductInfoDTO> giftProductInfo;

    //优惠券适用产品
    public List<PromoProductInofoDTO> promoProductInofo;

    //对应商家过去的活动信息
    public List<ActivityMerchantInfoDTO> activityMerchantInfo;

    /**
     * CardInfoDTO, BagInfoDTO and PromoInfoDTO share one shape. Only the id field differs.
     */
    public static class CardInfoDTO implements Serializable {
        /**
         * cardId : 卡券ID
         * state : 状态 15待平台发布卡券 16平台发布卡券
         * title : 卡券标题
         * titleImg : 卡券封面图
         * orderMoney : 成交金额
         * orderNumber : 成交笔数
         * stateName : 状态显示
         */

        public String cardId;
        /**
         * The state here is the string "15" or "16", not the int codes of the outer state field.
         * Compare it as text.
         */
        public String state;
        public String title;
        public String titleImg;
        public String orderMoney;
        public String orderNumber;
        public String stateName;
        /**
         * isCheck is an int that starts at 0.
         */
        public int isCheck;

        /**
         * Declares the no-arg constructor explicitly, so adding another constructor will not
         * remove it.
         */
        public CardInfoDTO(){

        }

    }

    public static class BagInfoDTO implements Serializable {
        /**
         * bagId : 福袋ID
         * state : 状态 15待平台发布福袋 16平台发布福袋
         * title : 福袋标题
         * titleImg : 福袋封面图
         * orderMoney : 成交金额
         * orderNumber : 成交笔数
         * stateName : 状态显示
         */

        public String bagId;
        public String state;
        public String title;
        public String titleImg;
        public String orderMoney;
        public String orderNumber;
        public String stateName;
        public int isCheck;
    }

    public static class PromoInfoDTO implements Serializable {
        /**
         * promoId : 优惠券ID
         * state : 状态 15待平台发布优惠券 16平台发布优惠券
         * title : 优惠券标题
         * titleImg : 优惠券封面图
         * orderMoney : 成交金额
         * orderNumber : 成交笔数
         * stateName : 状态显示
         */

        public String promoId;
        public String state;
        public String title;
        public String titleImg;
        public String orderMoney;
        public String orderNumber;
        public String stateName;
        public int isCheck;
    }

    /**
     * One past activity of a merchant.
     */
    public static class ActivityMerchantInfoDTO implements Serializable {
        /**
         * activityMerchantId : 商家活动ID
         * merchantId : 商家ID
         * activityMerchantTitle : 活动标题
         * unionMerchantId : 联盟商家ID
         * totalData : 卡券累计金额  card_order_money  bag_order_money promo_order_money
         */

        public String activityMerchantId;
        public String merchantId;
        public String activityMerchantTitle;
        public String unionMerchantId;
        /**
         * totalData per the comment spans card, bag and promo order money. It is kept as a single
         * String.
         */
        public String totalData;

        /**
         * isDown starts as "0" on construction, so readers see "0" until something sets it.
         */
        public String isDown = "0";
    }


    /**
     * PromoProductInofoDTO and GiftProductInfoDTO have the same fields. Each product carries its
     * own sizeInfo list.
     */
    public static class PromoProductInofoDTO implements Serializable {

        public String productId;
        public String merchantProductId;

        public String title;
        public String titleImg;
        public List<SizeInofoDTO> sizeInfo;
    }


    public static class GiftProductInfoDTO implements Serializable {
        public String productId;
        public String merchantProductId;

        public String title;
        public String titleImg;
        public List<SizeInofoDTO> sizeInfo;
    }


    public static class SizeInofoDTO implements Serializable {
        public String sizeId;
        public String sizeTitle;
    }
}
