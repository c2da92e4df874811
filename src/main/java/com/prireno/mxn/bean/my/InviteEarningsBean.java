/*
 * Holds an earnings total and a logIds string, plus per-staff InviteEarningsListBean entries in
 * staffInfo.
 */
package com.prireno.mxn.bean.my;

import java.io.Serializable;
import java.util.List;

public class InviteEarningsBean implements Serializable {

    public String earningsTotalMoney;
    public String logIds;
    public List<InviteEarningsListBean> staffInfo;
}
