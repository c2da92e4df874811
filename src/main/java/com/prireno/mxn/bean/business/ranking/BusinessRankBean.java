/*
 * Ranking page: totals and the caller's own ranks as strings, paging counts as ints, and the
 * ranked rows.
 */
package com.prireno.mxn.bean.business.ranking;

import java.io.Serializable;
import java.util.List;

public class BusinessRankBean implements Serializable {
    /**
     * total and count are primitive ints, so they read 0 when absent, unlike the string totals,
     * which read null.
     */
    public int total;//商户的总数量
    public String merchantTotalNumber;//商家总数
    public String signApplyTotalNumber;//签到总数量
    public String orderTotalNumber;//订单总数量
    public String merchantTotalPrice;//商户的总金额
    public String applyTotalNumber;//报名人数
    public String orderTotalPrice;//订单总金额
    public int count; //数量
    public String myMerchantRanking;//	我的商家排名
    public String myOrderRanking;//	我的（推广）订单排名
    public String myMerchantApplyNumber;//我的签到数量
    public List<BusinessRankListBean> list;
}
