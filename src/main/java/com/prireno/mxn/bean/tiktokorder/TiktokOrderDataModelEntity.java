package com.prireno.mxn.bean.tiktokorder;

import com.prireno.mxn.bean.mall.SpecificaDataSpecInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One order row in the list. sizeList uses the mall SpecificaDataSpecInfo type, not either
 * SizeListDTO. totalNumber is an int and defaults to 0. Amounts are Strings.
 */
public class TiktokOrderDataModelEntity implements Serializable {
    //生成时间 yyyy-MM-dd hh:mm:ss
    public String createdTime;
    //查看订单详情使用的订单ID
    public String orderId;
    //查看订单详情使用的订单编号
    public String orderNo;
    //会员Id
    public String merchantId;
    //订单来源名字，如果是后台，显示用户名
    public String sourceName;
    //查看会员的小视频使用
    public String bbsId;
    //会员名字
    public String merchantName;
    //账户名字
    public String memberName;
    //商品总数量
    public int totalNumber;
    //会员头像路径
    public String memberHeadImg;
    //注册手机号
    public String merchantServiceMobile;
    //订单收货人姓名
    public String receiveName;
    //收货人电话
    public String receiveTel;
    //收货人地址 省份+地市+区
    public String receiveAddress;
    //订单应付
    public String totalPrice;
    //订单已付
    public String paidPrice;
    //订单未付
    public String unpaidPrice;
    //支付余额
    public String paymentBalance;
    //订单状态
    public String stateName;
    //订单状态
    public String state;
    //规格列表
    public List<SpecificaDataSpecInfo> sizeList;
    //订单备注	//旧属性备注 spec_requirements
    public String remark;
    // 收货日期	//优化属性收货日期 receive_time
    public String receiveDate;

    /**
     * 拼单信息展示
     */
    public SpellInfo spellInfo;
}
