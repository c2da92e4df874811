package com.prireno.mxn.bean.tiktok;

/**
 * RxBus event telling the merchant home page which merchant to show.
 */
public class PersonVideoEvent {
    private final int merId;

    public PersonVideoEvent(int merId) {
        this.merId = merId;
    }

    public int getMerId() {
        return merId;
    }
}
