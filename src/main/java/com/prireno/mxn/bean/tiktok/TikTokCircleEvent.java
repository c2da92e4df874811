package com.prireno.mxn.bean.tiktok;

/**
 * RxBus event asking the short-video circle list of the given tab type (1, 2 or 3) to reload.
 */
public class TikTokCircleEvent {
    private final int type;

    public TikTokCircleEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
