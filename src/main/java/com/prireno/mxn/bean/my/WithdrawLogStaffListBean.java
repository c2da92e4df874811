/*
 * Holds one staff name with its money amount, both as strings.
 */
package com.prireno.mxn.bean.my;

import java.io.Serializable;

public class WithdrawLogStaffListBean implements Serializable {
    public String staffName;
    public String staffMoney;
}
