package com.prireno.mxn.bean.tiktok;

/**
 * A video of the short-video pages; only its author type is used.
 */
public class VideoBean {

    /**
     * The author of a video or comment.
     */
    public static class UserBean {
    }
}
