package com.prireno.mxn.bean.business.ranking;

import java.io.Serializable;

public class BusinessRankListBean implements Serializable {
    public String merchantId;//商家id
    public String merchantHeadImg;//商家头像
    public String merchantTitle; //商家商家名称
    public String orderNums;//订单数
    public String totalPrice;//总金额
    /**
     * no and rankNumber both hold a rank but are separate fields.
     */
    public String no;//排名
    public String  signNumber;//参评签到数
    public String applyNumber;//	参与报名数
    public String rankNumber;//排名
}
