package com.prireno.mxn.activity.shareholder;

/**
 * RxBus event asking the share-holder list of the given tab type (1, 2 or 3) to reload.
 */
public class ShareHolderEvent {
    private final int type;

    public ShareHolderEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
