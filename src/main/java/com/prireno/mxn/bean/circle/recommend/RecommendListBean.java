package com.prireno.mxn.bean.circle.recommend;

import java.io.Serializable;

/**
 * A circle recommendation. Serializable: the list hands it to CircleRecommendSaveActivity as the
 * "RecommendBean" extra. recommendStarId is the recommended circle's star id.
 */
public class RecommendListBean implements Serializable {
    private int recommendId;
    private String title;
    private String titleImg;
    private String titleImgOss;
    private String startTime;
    private String endTime;
    private int recommendStarId;
    private String recommendStarTitle;

    public int getRecommendId() {
        return recommendId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getTitleImgOss() {
        return titleImgOss;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRecommendStarId() {
        return recommendStarId;
    }

    public String getRecommendStarTitle() {
        return recommendStarTitle;
    }
}
