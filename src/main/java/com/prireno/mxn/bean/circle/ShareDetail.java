package com.prireno.mxn.bean.circle;

/**
 * A share poster (CircleShareInterface, OperationJson; ShopmallPostersDownloadInterface, Gson):
 * imgSrc is the poster image URL.
 */
public class ShareDetail {
    private String imgSrc;

    public String getImgSrc() {
        return imgSrc;
    }
}
