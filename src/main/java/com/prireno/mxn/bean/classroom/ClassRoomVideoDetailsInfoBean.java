/*
 * Serializable per-video entry of public String fields, used as an element of
 * ClassRoomVideoDetailsBean.videoInfo.
 */
package com.prireno.mxn.bean.classroom;

import java.io.Serializable;

public class ClassRoomVideoDetailsInfoBean implements Serializable{

    public String videoId;
    public String videoTitle;
    public String isFree;
    public String videoSrc;
    public String coverSrc;
    /**
     * 当前选择的视频
     */
    public String isCurrent;
}
