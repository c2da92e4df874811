package com.prireno.mxn.bean.live.response;

/**
 * The reply to creating a live show (CreateLiveInterface, OperationJson): the new show's id as a
 * string.
 */
public class LiveData {
    private String liveId;

    public String getLiveId() {
        return liveId;
    }
}
