/*
 * Serializable holder of two separate circle lists, myStarList and joinStarList, each with its own
 * getter and setter.
 */
package com.prireno.mxn.bean.circle;

import java.io.Serializable;
import java.util.List;

public class CircleBean implements Serializable {
    private List<CircleList> myStarList;
    private List<CircleList> joinStarList;

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows through
     * this object.
     */
    public List<CircleList> getMyStarList() {
        return myStarList;
    }

    public void setMyStarList(List<CircleList> myStarList) {
        this.myStarList = myStarList;
    }

    public List<CircleList> getJoinStarList() {
        return joinStarList;
    }

    public void setJoinStarList(List<CircleList> joinStarList) {
        this.joinStarList = joinStarList;
    }
}
