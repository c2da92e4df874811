/*
 * One staff application row; isTo is a boolean, so it reads false when absent.
 */
package com.prireno.mxn.bean.business;

public class BusinessApplyStaffListBean {
    public String applyId;
    public String merchantHeadImg;
    public String name;
    public String mobile;
    public String remark;//业绩
    public String createdAt;

    public boolean isTo;//0未绑定员工，1绑定
}
