/*
 * One member entry in a HotMemberBean page. It holds relation and member ids, name, mobile and
 * avatar, share and fee amounts, state, close flag, order number, log id and an int no.
 */
package com.prireno.mxn.activity.shareholder.bean;

import java.io.Serializable;

public class HotMemberListBean implements Serializable {
    public String relationId;
    public String shareMoney;
    public String state;
    public String stateName;
    public String memberHeadImg;
    public String memberName;
    public String memberMobile;
    public String isClose;
    public String memberId;
    public String shareFee;
    public String orderNo;
    public String pinFee;
    public String logId;
    public int no;
}
