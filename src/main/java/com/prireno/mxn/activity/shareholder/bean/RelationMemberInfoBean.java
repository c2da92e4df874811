/*
 * Gson target for one relation member's details from RelationMemberInfoInterface: identity,
 * contact, relation count, and share and fee amounts, all held as Strings.
 */
package com.prireno.mxn.activity.shareholder.bean;

import java.io.Serializable;

public class RelationMemberInfoBean implements Serializable {
    public String relationId;
    public String hasShareFee;
    public String memberMobile;
    public String pinFee;
    public String isClose;
    public String memberId;
    public String memberHeadImg;
    public String memberName;
    public String shareFee;
    public String stayDisposeMoney;
    public String stayShareFee;
    public String relationNumber;
}
