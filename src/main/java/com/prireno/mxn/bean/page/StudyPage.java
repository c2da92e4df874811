package com.prireno.mxn.bean.page;

import com.prireno.mxn.bean.study.StudyBean;
import java.util.List;

/**
 * One page of study videos (GetStudyVideoInterface, OperationJson.unboxJsonObjectTemp). total is
 * the number of pages.
 */
public class StudyPage {
    private int total;
    private List<StudyBean> list;

    public int getTotal() {
        return total;
    }

    public List<StudyBean> getList() {
        return list;
    }
}
