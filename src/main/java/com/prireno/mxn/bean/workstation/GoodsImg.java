/*
 * Holds two strings; imgUrl is only a public field, while qrImg also has accessors.
 */
package com.prireno.mxn.bean.workstation;

public class GoodsImg {
    public String imgUrl;
    public String qrImg;

    public String getQrImg() {
        return qrImg;
    }

    public void setQrImg(String qrImg) {
        this.qrImg = qrImg;
    }
}
