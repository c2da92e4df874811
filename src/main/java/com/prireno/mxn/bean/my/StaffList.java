package com.prireno.mxn.bean.my;

/**
 * A staff member in the merchant's staff list (StaffListInterface, OperationJson list: staffId is a
 * number).
 */
public class StaffList {
    private int staffId;
    private String name;
    private String headImg;
    private String mobile;

    public int getStaffId() {
        return staffId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMobile() {
        return mobile;
    }
}
