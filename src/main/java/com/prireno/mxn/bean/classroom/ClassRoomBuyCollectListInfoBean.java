/*
 * Flat Serializable record of one course row in which every field, including counts such as
 * videoNumber and playNumber, is a public String.
 */
package com.prireno.mxn.bean.classroom;

import java.io.Serializable;

public class ClassRoomBuyCollectListInfoBean implements Serializable {

    public String courseId;
    public String createdAt;
    public String teacherName;
    public String videoNumber;
    public String isDefault;
    public String courseTitle;
    public String courseImg;
    public String playNumber;
}
