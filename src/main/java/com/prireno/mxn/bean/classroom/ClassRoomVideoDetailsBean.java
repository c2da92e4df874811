/*
 * Serializable record of one video together with its course details and the course's full video
 * list.
 */
package com.prireno.mxn.bean.classroom;

import java.io.Serializable;
import java.util.List;

public class ClassRoomVideoDetailsBean implements Serializable{

    public String videoId;
    public String videoTitle;
    public String isFree;
    public String videoSrc;
    public String coverSrc;
    public String collectNumber;
    public String playNumber;
    public String content;
    public String describe;
    public String retailPrice;
    public String courseId;

    /**
     * The flags isBuy and isCollect are Strings rather than booleans, so callers compare their
     * text.
     */
    public String isBuy;
    public String teacherHeadImg;
    /**
     * Holds one image string per staff entry and may be null when unset.
     */
    public List<String> staffHeadImg;
    public String isCollect;
    public String teacherName;
    public String courseTitle;

    /**
     * Each entry is a ClassRoomVideoDetailsInfoBean, whose isCurrent flag picks out the selected
     * video within this list.
     */
    public List<ClassRoomVideoDetailsInfoBean> videoInfo;
}
