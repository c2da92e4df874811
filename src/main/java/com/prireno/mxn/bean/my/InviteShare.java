/*
 * Holds a share entry's title, describe text, titleImg and shareUrl as strings.
 */
package com.prireno.mxn.bean.my;

import java.io.Serializable;

public class InviteShare implements Serializable {
    public String describe;
    public String titleImg;
    public String title;
    public String shareUrl;
}
