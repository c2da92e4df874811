package com.prireno.mxn.bean.union;

import java.io.Serializable;

public class UnionMerchantListBean implements Serializable {


    /**
     * name : 商家名称
     * mobile : 电话
     * headImg : 封面图
     * merchantId : 商家ID
     * unionMerchantId : 联盟商家ID
     * title : 联盟商家标题
     * staffId : 员工ID
     * createdAt : 商家创建时间(到期时间)
     */

    //类型 0 加入联盟商家    1  用户申请礼品
    public String type;

    public String name;
    public String mobile;
    public String headImg;
    public String merchantId;
    public String unionMerchantId;
    public String title;
    public String staffId;
    public String createdAt;

    //点赞人的id
    public String praiseId;

    //线下人员名称
    public String staffName;

    //商家联盟ID
    public String activityMerchantId;


    //赠送的名称
    public String typeName;

    //数量
    public String number;

    //可领取订单 0,2
    //已领取订单 1
    //暂无
    //isExpire (0未到期，1到期)
    public String isExpire;

    //到期时间（时间戳）
    public String expireTime;

    public String merchantHeadImg;

    public String merchantTitle;

    /**
     * check is a boxed Boolean. It starts false, but unboxing throws if null is assigned.
     */
    public Boolean check = false;
}
