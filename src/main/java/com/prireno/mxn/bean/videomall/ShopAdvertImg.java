/*
 * Holds a shop advert set: a title, one share image and a list of ShopAdvertImgList entries. All
 * fields are private and are read and written through getters and setters.
 */
package com.prireno.mxn.bean.videomall;

import java.io.Serializable;
import java.util.List;

public class ShopAdvertImg implements Serializable {

    private String title;

    /**
     * ShareImgBean has the same imgShow and imgOss pair as each ShopAdvertImgList entry, but it is
     * a separate type.
     */
    private ShareImgBean shareImg;

    private List<ShopAdvertImgList> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ShareImgBean getShareImg() {
        return shareImg;
    }

    public void setShareImg(ShareImgBean shareImg) {
        this.shareImg = shareImg;
    }

    public List<ShopAdvertImgList> getList() {
        return list;
    }

    /**
     * Stores the given list as is, so later changes to that list show through getList.
     */
    public void setList(List<ShopAdvertImgList> list) {
        this.list = list;
    }

    public static class ShareImgBean implements Serializable {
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

}
