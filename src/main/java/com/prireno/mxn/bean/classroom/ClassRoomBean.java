/*
 * Serializable page of ClassRoomtListBean rows with total and count as boxed Integers that may be
 * null.
 */
package com.prireno.mxn.bean.classroom;

import java.io.Serializable;
import java.util.List;

public class ClassRoomBean implements Serializable {

    public Integer total;
    public Integer count;
    public List<ClassRoomtListBean> list;
}
