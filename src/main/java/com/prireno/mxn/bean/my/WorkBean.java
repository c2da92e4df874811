package com.prireno.mxn.bean.my;

import java.io.Serializable;

/**
 * A work entry (job) of a staff member. Serializable: the list hands it to AddWorkActivity as the
 * "work" extra. jobId 0 means a new entry.
 */
public class WorkBean implements Serializable {
    private int jobId;
    private String content;
    private String staffName;

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }
}
