/*
 * Holds one page of joint order rows, with int count and total plus two price sums kept as
 * strings.
 */
package com.prireno.mxn.bean.joint.order;

import java.io.Serializable;
import java.util.List;

public class JointOrderDetailBean implements Serializable {

    public int count;
    public int total;
    public String totalPrice;
    public String totalSharePrice;
    public List<JointOrderDetailInfoBean> list;
}
