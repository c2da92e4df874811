/*
 * Holds one staff member's id, name, invite count and two money amounts, all as strings.
 */
package com.prireno.mxn.bean.my;

import java.io.Serializable;

public class InviteEarningsListBean implements Serializable {
    public String staffId;
    public String staffName;
    public String inviteNumber;
    public String staffTotalMoney;
    public String staffMoney;
}
