/*
 * Share data nested in a hot list entry: a title, an image and two URLs.
 */
package com.prireno.mxn.activity.shareholder.bean;

import java.io.Serializable;

public class HotDetailsShareBean implements Serializable {
    public String title;
    public String img;
    public String url;
    public String showUrl;
}
