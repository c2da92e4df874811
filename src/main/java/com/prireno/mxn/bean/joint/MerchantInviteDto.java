package com.prireno.mxn.bean.joint;

import java.io.Serializable;

/**
 * Carries the title, image, description and share URL of a merchant invite.
 */
public class MerchantInviteDto implements Serializable {

    public String title;
    public String titleImg;
    public String describe;
    public String shareUrl;
}
