package com.prireno.mxn.bean.live;

import java.io.Serializable;

/**
 * One stream or video address of a live show. check marks the selected one.
 */
public class VideoSrc implements Serializable {
    private String src;
    private boolean check;

    public String getSrc() {
        return src;
    }

    public boolean isCheck() {
        return check;
    }
}
