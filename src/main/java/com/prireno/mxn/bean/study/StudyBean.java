package com.prireno.mxn.bean.study;

import java.util.List;

/**
 * A study video in the study list: its id (a JSON number), cover image and label words.
 */
public class StudyBean {
    private int videoId;
    private String coverSrc;
    private List<String> labels;

    public int getVideoId() {
        return videoId;
    }

    public String getCoverSrc() {
        return coverSrc;
    }

    public List<String> getLabels() {
        return labels;
    }
}
