package com.prireno.mxn.bean.tiktokorder;

import java.io.Serializable;
import java.util.List;

/**
 * Order detail response. Two different SizeListDTO classes exist: the top-level one and
 * OrderDTO.SizeListDTO.
 */
public class TiktokDetailBean implements Serializable {

    public OrderDTO order;
    /**
     * Inside TiktokDetailBean, this name resolves to TiktokDetailBean.SizeListDTO, not to the
     * nested class inside OrderDTO.
     */
    public List<SizeListDTO> sizeList;

    /**
     * Every amount here is a String, such as totalPrice, paidPrice, unpaidPrice and discountPrice,
     * so sums must be parsed first.
     */
    public static class OrderDTO implements Serializable {
        // 订单ID	//旧属性 order_sn
        public String orderId;
        // 订单编号	//旧属性 order_no
        public String orderNo;
        // 生成时间 yyyy-MM-dd hh:mm:ss	//旧属性 add_time
        public String createdTime;
        // 完成时间
        public String completeTime;
        // 会员Id	//旧属性商家user_id
        public String merchantId;
        // 会员名字	//旧属性商家 user_name
        public String merchantName;
        // 拼单信息展示
        public SpellInfo spellInfo;
        // 关联员工ID	//旧属性业务 user_dkh_id 0-官方
        public String staffId;
        // 关联员工昵称	//旧属性业务 user_dkh_name
        public String staffName;
        // 支付日期	//旧属性支付成功时间 pay_time
        public String paymentDate;
        // 订单收货人姓名	//旧属性 consignee 微信检索，根据订单获取对应会员
        public String memberName;
        // 收货人电话	//旧属性收货人电话 mobile 微信检索，根据订单获取对应会员
        public String memberMobile;
        // 订单总价	//优化属性总价 order_prize
        public String totalPrice;
        // 应付	//优化属性应付 money
        public String actualTotalPrice;
        // 已付	//优化属性已付 money_paid
        public String paidPrice;
        // 未付	//优化属性未付 order_balance
        public String unpaidPrice;
        // 支付余额	//优化属性余额使用数量 user_money
        public String paymentBalance;
        // 减免	//优化属性减免 order_discount
        public String discountPrice;
        // 配送-物流名字	//优化属性物流名称 shipping_name
        public String logisticsName;
        // 配送-物流单号	//优化属性物流单号 shipping_no
        public String logisticsNo;
        // 状态	//优化属性订单状态 order_status
        public String state;
        // 结果显示-拼接字段	//忽略自带支付状态
        public String stateName;
        // 收货人名字	//优化属性收货人姓名 consignee
        public String receiveName;
        // 收货人电话	//优化属性收货人电话 mobile
        public String receiveTel;
        // 收货日期	//优化属性收货日期 receive_time
        public String receiveDate;
        // 收货地址区域	//优化属性收货人地区 region_2
        public String receiveAddress;
        // 订单备注
        public String remark;
        // 直播ID	//微信实时检索，根据订单获取对应直播ID
        public String liveId;
        // 订单活动信息
        public String isActivityGet;
        // 直播名字
        public String liveName;
        // 买家ID	//微信检索，根据订单获取对应会员
        public String memberId;
        // 买家物流头像图片路径
        public String logisticsImg;
        // 商品规格列表
        public List<SizeListDTO> sizeList;
        // 买家物流头像图片路径(字符串拼接)
        public String logisticsImgShow = "";

        /**
         * Same field set as the top-level SizeListDTO but a distinct class. A change to one is not
         * reflected in the other.
         */
        public static class SizeListDTO implements Serializable {
            //商品ID	//旧属性商品id goods_id
            public String productId;
            //商品名字	//旧属性商品名字 goods_name
            public String productTitle;
            //商品规格价格		总价
            public String sumPrice;
            //商品规格价格		单价
            public String price;
            //价格类别 -1-拼单 1-零售 4-秒杀 5-预售
            public int productPaymentType;
            //价格类别名称
            public String productPaymentTypeName;
            //商品规格Id
            public String sizeId;
            /**
             * 旧属性原价和售价一致
             * 	原价 shop_price+商品规格价格 goods_attr_price=1
             * 	现价 sell_price+商品规格价格 goods_attr_price=1
             * 	默认规格字段为空
             */
            //商品图片地址	//旧属性规格商品缩略图 goods_thumb
            public String src;
            //数量	//旧属性数量 goods_number
            public String number;
            //商品规格名字	//旧属性规格商品名字 goods_attr
            public String sizeTitle;
        }
    }

    /**
     * The top-level spec row that sizeList uses at the bean's root.
     */
    public static class SizeListDTO implements Serializable {
        // 商品ID	//旧属性商品id goods_id
        public String productId;
        // 商品名字	//旧属性商品名字 goods_name
        public String productTitle;
        // 商品图片地址	//旧属性规格商品缩略图 goods_thumb
        public String src;
        /**
         * 原价 shop_price+商品规格价格 goods_attr_price=1
         * 现价 sell_price+商品规格价格 goods_attr_price=1
         * 默认规格字段为空
         */
        // 商品价格
        public String price;
        // 数量	//旧属性数量 goods_number
        public String number;
        // 商品规格Id
        public String sizeId;
        // 商品规格名字	//旧属性规格商品名字 goods_attr
        public String sizeTitle;
        // 价格类别 -1-拼单 1-零售 4-秒杀 5-预售
        public int productPaymentType;
        // 价格类别名称
        public String productPaymentTypeName;
        // 商品规格价格		总价
        public String sumPrice;
    }
}
