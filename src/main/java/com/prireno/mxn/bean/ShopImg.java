/*
 * Serializable shop image record with an id, a show string and a source string, each read and
 * written through plain accessors.
 */
package com.prireno.mxn.bean;

import java.io.Serializable;

public class ShopImg implements Serializable {
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int imgId;
    private String imgShow;
    private String src;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getImgShow() {
        return imgShow;
    }

    public void setImgShow(String imgShow) {
        this.imgShow = imgShow;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
