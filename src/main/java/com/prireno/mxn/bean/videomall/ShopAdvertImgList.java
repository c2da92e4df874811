/*
 * Single advert image holding two strings, imgShow and imgOss, with plain getters and setters and
 * no null checks.
 */
package com.prireno.mxn.bean.videomall;

import java.io.Serializable;

public class ShopAdvertImgList implements Serializable {

    private String imgShow;
    private String imgOss;

    public String getImgShow() {
        return imgShow;
    }

    public void setImgShow(String imgShow) {
        this.imgShow = imgShow;
    }

    public String getImgOss() {
        return imgOss;
    }

    public void setImgOss(String imgOss) {
        this.imgOss = imgOss;
    }
}
