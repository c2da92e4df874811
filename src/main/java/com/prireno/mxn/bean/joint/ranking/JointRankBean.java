/*
 * Holds one page of ranking rows with int count and total, plus summary figures all kept as
 * strings.
 */
package com.prireno.mxn.bean.joint.ranking;

import java.io.Serializable;
import java.util.List;

public class JointRankBean implements Serializable {

    public int count;
    public int total;
    public String jointMerchantRanking;
    public String orderTotalPrice;
    public String orderTotalStayNumber;
    public String orderTotalNumber;
    public String merchantTotalNumber;
    public List<JointRankListBean> list;
}
