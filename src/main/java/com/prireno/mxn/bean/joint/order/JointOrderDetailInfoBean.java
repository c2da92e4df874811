/*
 * Holds one order row: its number, the member's id, nickname, avatar and mobile, and two amounts
 * kept as strings.
 */
package com.prireno.mxn.bean.joint.order;

import java.io.Serializable;

public class JointOrderDetailInfoBean implements Serializable {

    public String no;
    public String memberId;
    public String memberNickname;
    public String memberHeadImg;
    public String memberMobile;
    public String orderTotalPrice;
    public String sharePrice;
}
