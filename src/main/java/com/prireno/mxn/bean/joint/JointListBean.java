/*
 * Describes one joint entry in a list, with order totals and money as strings, and two nested
 * objects holding share data and merchant-invite display data.
 */
package com.prireno.mxn.bean.joint;

import java.io.Serializable;

public class JointListBean implements Serializable {

    public String jointId;
    public String merchantId;
    public String title;
    public String endTime;
    public String stateName;
    public String state;
    public String totalNumber;
    public String orderTotalNumber;
    public String orderTotalPrice;
    public String shareMoney;
    public String isHost;
    public String titleImgShow;

    public ShareDto share;
    public MerchantInviteDto merchantInvite;

}
