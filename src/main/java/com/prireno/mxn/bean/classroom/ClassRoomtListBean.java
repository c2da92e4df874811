/*
 * Serializable course row of public String fields plus a list of label strings, held in
 * ClassRoomBean.list; isBuy is a String flag, not a boolean.
 */
package com.prireno.mxn.bean.classroom;

import java.io.Serializable;
import java.util.List;

public class ClassRoomtListBean implements Serializable {

    public String courseId;
    public String teacherHeadPortrait;
    public String teacherName;
    public String isBuy;
    public String describe;
    public String courseImg;
    public String retailPrice;
    public String studyNumber;
    public String courseTitle;
    public List<String> labels;

}
