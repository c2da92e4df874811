/*
 * Holds a single public url string for an ad, with no accessors.
 */
package com.prireno.mxn.bean.ad;

public class AdData {
    public String url;
}
