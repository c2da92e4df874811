/*
 * Serializable page of ClassRoomBuyCollectListInfoBean rows; total and count are boxed Integers,
 * so they stay null when absent.
 */
package com.prireno.mxn.bean.classroom;

import java.io.Serializable;
import java.util.List;

public class ClassRoomBuyCollectListBean implements Serializable {

    public Integer total;
    public Integer count;
    public List<ClassRoomBuyCollectListInfoBean> list;
}
