/*
 * Holds one share-order row: member identity fields, an order id, the share money as text and a
 * state name.
 */
package com.prireno.mxn.bean.joint.order;

import java.io.Serializable;

public class JointShareOrderDetailInfoBean implements Serializable {

    public String memberId;
    public String toolOrderId;
    public String memberNickname;
    public String memberHeadImg;
    public String memberMobile;
    public String shareMoney;
    public String stateName;
}
