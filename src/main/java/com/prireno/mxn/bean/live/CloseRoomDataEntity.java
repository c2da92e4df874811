package com.prireno.mxn.bean.live;

/**
 * The summary of a finished live show (CloseRoomInterface, OperationJson: all strings).
 */
public class CloseRoomDataEntity {
    private String merchantName;
    private String merchantHeadImg;
    private String browserNumber;
    private String duration;

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantHeadImg() {
        return merchantHeadImg;
    }

    public String getBrowserNumber() {
        return browserNumber;
    }

    public String getDuration() {
        return duration;
    }
}
