/*
 * One page of activity order results, with the paging counters and the rows of that page.
 */
package com.prireno.mxn.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityDataOrderPageInfo implements Serializable {
    public int total;
    public int count;
    public List<ActivityDataOrderPageListInfo> list;
}
