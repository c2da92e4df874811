/*
 * Holds one ranking row linking joint, joint-merchant and merchant ids with contact fields, plus
 * order counts kept as strings.
 */
package com.prireno.mxn.bean.joint.ranking;

import java.io.Serializable;

public class JointRankListBean implements Serializable {

    public String title;
    public String titleImg;
    public String jointMerchantId;
    public String no;
    public String merchantId;
    public String name;
    public String mobile;
    public String jointId;
    public String orderNumber;
    public String orderStayNumber;
}
