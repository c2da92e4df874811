package com.prireno.mxn.bean.live;

/**
 * The URL the app pushes a live show's stream to (GetPushStreamInterface, OperationJson).
 */
public class PushStream {
    private String pushUrl;

    public String getPushUrl() {
        return pushUrl;
    }
}
