/*
 * Serializable wrapper whose private list of RecommendListBean items is read and replaced only
 * through getList and setList, and is null until set.
 */
package com.prireno.mxn.bean.circle.recommend;

import java.io.Serializable;
import java.util.List;

public class RecommendBean  implements Serializable {
    private List<RecommendListBean> list;

    public List<RecommendListBean> getList() {
        return list;
    }

    public void setList(List<RecommendListBean> list) {
        this.list = list;
    }
}
