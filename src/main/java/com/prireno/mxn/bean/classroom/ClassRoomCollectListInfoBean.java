/*
 * Serializable record of one course row; unlike ClassRoomBuyCollectListInfoBean, videoNumber is a
 * primitive int, which is 0 when unset.
 */
package com.prireno.mxn.bean.classroom;

import java.io.Serializable;

public class ClassRoomCollectListInfoBean implements Serializable{

    public String courseId;
    public String createdAt;
    public String teacherName;
    public int videoNumber;
    public String isDefault;
    public String courseTitle;
    public String courseImg;
    public String retailPrice;

}
