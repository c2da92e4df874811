package com.prireno.mxn.bean.business;

import java.io.Serializable;

public class ScanQrCodeEntity implements Serializable {
    public String memberId;//会员id
    public String name;//会员名
    public String mobile;//会员手机号
    public String headImg;//头像
    public String msg;//提示信息
    /**
     * code and mxnActiveId read 0 when unset; balance and integral are strings to parse.
     */
    public int code;
    public boolean isActiveTags;//活动标识
    public String nickname;//标识昵称
    public ScanQrCodeAddressEntity addressInfo;//收货地址信息
    public int mxnActiveId;//活动id
    public String activeTagsName;//拥有活动标识列表
    public String activeDiscount;//活动标识的金额
    public String balance;//会员余额
    public String integral;//消费币
    public String gradeId;//会员等级
    public String xcxOpenid;//会员openid
}
