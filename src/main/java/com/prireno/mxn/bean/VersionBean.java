package com.prireno.mxn.bean;

/**
 * The newest app version from /api/system/getMxnVersion (GetVersionInterface, parsed with
 * OperationJson.unboxJsonObject, so only plain values). versionCode is a number, the rest strings.
 */
public class VersionBean {
    private int versionCode;
    private String versionName;
    private String content;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
