package com.prireno.mxn.bean.workstation;

import java.util.List;

/**
 * One page of fans (FansListInterface, Gson; LiveFansListInterface,
 * OperationJson.unboxJsonObjectTemp). total is the number of pages.
 */
public class FanPageInfo {
    private int total;
    private List<FansList> list;

    public int getTotal() {
        return total;
    }

    public List<FansList> getList() {
        return list;
    }
}
