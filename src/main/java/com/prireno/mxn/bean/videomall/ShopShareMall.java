package com.prireno.mxn.bean.videomall;

/**
 * The share card of a video mall or live show (ShopShareInterface, LiveShareInterface; Gson).
 */
public class ShopShareMall {
    private MallShareBean mallShare;

    public MallShareBean getMallShare() {
        return mallShare;
    }

    /**
     * Title, image and link of the mini-program share.
     */
    public static class MallShareBean {
        private String title;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
