/*
 * Holds one invitation record as public String fields, with money amounts and flags kept as text;
 * it has no behaviour, so callers read and write the fields directly.
 */
package com.prireno.mxn.bean.invitation;

public class InvitationListBean {

    public String inviteMerchantStaffName;
    public String inviteMerchantStaffMobile;
    public String inviteId;
    public String title;
    public String headImg;
    public String isValidName;
    public String totalPrice;
    public String serviceMoney;
    public String totalMoney;
    public String staffMobile;
    public String staffName;
    public String inviteMerchantId;
    public String commissionMoney;
    public String merchantMoney;
    public String isTicket;
    public String createdAt;
}
