package com.prireno.mxn.bean.union;

import java.io.Serializable;
import java.util.List;

/**
 * One union order.
 */
public class UnionOrderListEntity  implements Serializable {


    /**
     * unionOrderId : 1314902
     * type : 类型显示 1卡券 2福袋 3优惠券
     * orderId : 订单ID
     * state : 状态显示 1全部完成 0部分完成 10未支付 11未支付(过期)
     * stateName : 状态显示
     * shareMoney : 分成金额
     * orderNo : 订单编号
     * totalPrice : 商品总金额(应付款，，，，未支付情况下显示)
     * paidPrice : 已付款金额
     * unpaidPrice : 需要支付金额
     * createdAt : 创建时间/支付时间
     * memberMobile :
     * memberName :
     * memberHeadImg :
     * productInfo : [{"productId":"产品ID","isMerchantDowel":"团长是否已达标 1 是 0 否","isDowel":"我是否已达标 1 是 0 否","number":"数量","unitPrice":"商品单价","shareMoney":"分成金额(成为团长时显示，否则显示分享金额)","shareMoneyTwo":"分成金额(成为团长时显示，否则显示分享金额)","title":"商品名称","titleImg":"商品图","sizeTitle":"规格名称","sizeId":"规格ID"}]
     */

    public String unionOrderId;
    /**
     * type is "1" for card, "2" for bag and "3" for promo.
     */
    public String type;
    public String orderId;
    /**
     * state is "1" for all done, "0" for partly done, "10" for unpaid and "11" for unpaid and
     * expired. All are Strings.
     */
    public String state;
    public String stateName;
    public String shareMoney;
    public String isSponsor;
    public String orderNo;
    /**
     * totalPrice is the amount payable, shown only when unpaid per the comment. paidPrice and
     * unpaidPrice are separate Strings, and no sum of them is computed here.
     */
    public String totalPrice;
    public String paidPrice;
    public String unpaidPrice;
    public String createdAt;
    public String memberNickname;
    public String memberMobile;
    public String memberName;
    public String memberHeadImg;
    public String toolOrderId;
    /**
     * productInfo holds a list of ProductInfoDTO, which implements Serializable so this entity can
     * serialize with it filled.
     */
    public List<ProductInfoDTO> productInfo;

    public static class ProductInfoDTO implements Serializable {
        /**
         * productId : 产品ID
         * isMerchantDowel : 团长是否已达标 1 是 0 否
         * isDowel : 我是否已达标 1 是 0 否
         * number : 数量
         * unitPrice : 商品单价
         * shareMoney : 分成金额(成为团长时显示，否则显示分享金额)
         * shareMoneyTwo : 分成金额(成为团长时显示，否则显示分享金额)
         * title : 商品名称
         * titleImg : 商品图
         * sizeTitle : 规格名称
         * sizeId : 规格ID
         */

        public String productId;

        public String orderProductId;
        /**
         * isMerchantDowel and isDowel are "1" for yes and "0" for no.
         */
        public String isMerchantDowel;
        public String isDowel;
        public String number;
        public String unitPrice;
        /**
         * shareMoney and shareMoneyTwo carry the same description in the comment above, and both
         * are Strings.
         */
        public String shareMoney;
        public String shareMoneyTwo;
        public String title;
        public String titleImg;
        public String sizeTitle;
        public String sizeId;
    }
}
