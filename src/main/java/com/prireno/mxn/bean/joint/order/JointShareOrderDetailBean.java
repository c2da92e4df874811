/*
 * Holds only the list of share-order rows, with no paging counts.
 */
package com.prireno.mxn.bean.joint.order;

import java.io.Serializable;
import java.util.List;

public class JointShareOrderDetailBean implements Serializable {

    public List<JointShareOrderDetailInfoBean> list;
}
