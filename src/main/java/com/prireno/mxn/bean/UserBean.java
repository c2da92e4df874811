package com.prireno.mxn.bean;

/**
 * The signed-in staff member, as the login, register and WeChat login replies give it (the reply's
 * data object). Session keeps it, and SPHelper stores it as Gson JSON and reads it back with
 * OperationJson, which reads each field as its own type: userId, lightUserId, type,
 * openid, name, mobile, headImg and permissions are strings, merchantId and isDefault are numbers.
 */
public class UserBean {
    private String userId;
    private int merchantId;
    private String lightUserId;
    /**
     * "1" or "2"; compared with equals.
     */
    private String type;
    /**
     * 1 for the merchant's default (agent) account, 0 otherwise.
     */
    private int isDefault;
    /**
     * Empty until the account is linked to WeChat; login screens then ask for WeChat
     * authorisation.
     */
    public String openid;
    private String name;
    private String mobile;
    private String headImg;
    /**
     * The staff member's permission (role) codes, comma-separated; PermissonTools checks them.
     */
    private String permissions;

    public String getUserId() {
        return userId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getLightUserId() {
        return lightUserId;
    }

    public String getType() {
        return type;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPermissions() {
        return permissions;
    }
}
