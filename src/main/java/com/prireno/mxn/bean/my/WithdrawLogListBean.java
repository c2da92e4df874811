/*
 * Holds one log entry's id, title, money, state name and creation time, plus per-staff amounts in
 * staffInfo.
 */
package com.prireno.mxn.bean.my;

import java.io.Serializable;
import java.util.List;

public class WithdrawLogListBean implements Serializable {

    public String id;
    public String title;
    public String money;

    public String stateName;

    public String createdAt;

    public List<WithdrawLogStaffListBean> staffInfo;
}
