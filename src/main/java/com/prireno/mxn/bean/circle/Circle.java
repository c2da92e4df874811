/*
 * Wraps one list of circle entries behind a getter and setter; the list stays null until set.
 */
package com.prireno.mxn.bean.circle;

import java.util.List;

public class Circle {
    private List<CircleList> list;

    public List<CircleList> getList() {
        return list;
    }

    public void setList(List<CircleList> list) {
        this.list = list;
    }
}
