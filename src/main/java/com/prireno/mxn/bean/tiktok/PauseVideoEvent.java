package com.prireno.mxn.bean.tiktok;

/**
 * RxBus event telling the recommend and follow video pages whether to play (true) or pause
 * (false).
 */
public class PauseVideoEvent {
    private final boolean recommendPlayOrPause;
    private final boolean followPlayOrPause;

    public PauseVideoEvent(boolean recommendPlayOrPause, boolean followPlayOrPause) {
        this.recommendPlayOrPause = recommendPlayOrPause;
        this.followPlayOrPause = followPlayOrPause;
    }

    public boolean isRecommendPlayOrPause() {
        return recommendPlayOrPause;
    }

    public boolean isFollowPlayOrPause() {
        return followPlayOrPause;
    }
}
