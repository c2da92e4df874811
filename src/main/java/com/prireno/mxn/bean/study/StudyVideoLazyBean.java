/*
 * Holds study video details in three lists, before, current and later, each reached only through
 * its getter and setter.
 */
package com.prireno.mxn.bean.study;

import java.util.List;

public class StudyVideoLazyBean {
    private List<StudyDetailsBean> before;
    private List<StudyDetailsBean> current;
    private List<StudyDetailsBean> later;

    public List<StudyDetailsBean> getBefore() {
        return before;
    }

    /**
     * Stores the caller's list itself, not a copy; the same holds for the other two setters.
     */
    public void setBefore(List<StudyDetailsBean> before) {
        this.before = before;
    }

    public List<StudyDetailsBean> getCurrent() {
        return current;
    }

    public void setCurrent(List<StudyDetailsBean> current) {
        this.current = current;
    }

    public List<StudyDetailsBean> getLater() {
        return later;
    }

    public void setLater(List<StudyDetailsBean> later) {
        this.later = later;
    }
}
