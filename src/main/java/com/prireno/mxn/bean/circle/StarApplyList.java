package com.prireno.mxn.bean.circle;

/**
 * One request to join a circle (StarApplyInterface, OperationJson.unboxJsonObjectList: logId is a
 * JSON number).
 */
public class StarApplyList {
    public int logId;
    public String name;
    public String headImg;
    public String createdTime;
}
