package com.prireno.mxn.bean;

import com.prireno.mxn.bean.mall.SpecificaDataSpecInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Stays Serializable for ActivityDataOrderPageInfo; sizeList elements must serialize as well.
 */
public class ActivityDataOrderPageListInfo implements Serializable {
    public String orderNo;//订单编号
    public String createdTime;//下单时间
    public String memberHeadImg;//用户头像
    public String memberName;//用户名称
    public String state;//订单状态
    public String stateName;//订单状态名称
    /**
     * Counts and prices are strings; parse them before any arithmetic.
     */
    public String totalNumber;//总数量
    public String originalPrice;//原价
    public String totalPrice;//实际价钱
    public String remark;//留言
    public String orderId;//订单id
    public String receiveName;//收货人姓名
    public String receiveTel;//收货人手机号
    public String receiveAddress;//收货地址
    public List<SpecificaDataSpecInfo> sizeList;//商品详情列表
}
