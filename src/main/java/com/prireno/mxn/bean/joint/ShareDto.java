package com.prireno.mxn.bean.joint;

import java.io.Serializable;

/**
 * Carries a title, an image and a share URL as plain strings.
 */
public class ShareDto implements Serializable {

    public String title;
    public String titleImg;
    public String shareUrl;
}
