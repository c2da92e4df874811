/*
 * Three plain string fields for sharing: title, image and URL.
 */
package com.prireno.mxn.bean.seckill;

import java.io.Serializable;

public class PromoShare implements Serializable {

    public String title;
    public String img;
    public String url;
}
