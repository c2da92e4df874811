package com.prireno.mxn.utils;

/**
 * Taps on a video's controls (view.ControllerView), answered by the video fragments.
 */
public interface OnVideoControllerListener {
    void onHeadClick();

    /** isPraise is the state the like switches to: "1" liked, "0" not. */
    void onLikeClick(String isPraise);

    void onCommentClick();

    void onShareClick();

    void onFocusClick();
}
