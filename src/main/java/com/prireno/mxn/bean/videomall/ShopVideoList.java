/*
 * Holds one video-mall video: its two ids, title and description, video and cover addresses,
 * creation time, play count and label list. The object travels between screens by Java
 * serialization, so every object it holds must be serializable too.
 */
package com.prireno.mxn.bean.videomall;

import java.io.Serializable;
import java.util.List;

/**
 * A video of the video mall. Serializable: the list hands it on as the "shopVideoBean" extra.
 * videoImg is the shown cover URL, videoImgOss its stored path.
 */
public class ShopVideoList implements Serializable {
    private String mallVideoId;
    private String videoId;
    private String title;
    private String desc;
    private String videoSrc;
    private String videoImg;
    private String videoImgOss;
    private String createdAt;
    /**
     * The play count is text, shown as sent.
     */
    private String playNumber;
    /**
     * The labels go along when the video is passed on, which is why CategoryInfoBean also
     * implements Serializable; an element that does not would make that hand-off throw
     * NotSerializableException.
     */
    private List<CategoryInfoBean> categoryInfo;

    public String getMallVideoId() {
        return mallVideoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoImgOss() {
        return videoImgOss;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPlayNumber() {
        return playNumber;
    }

    public List<CategoryInfoBean> getCategoryInfo() {
        return categoryInfo;
    }

    /**
     * A label on the video.
     */
    public static class CategoryInfoBean implements Serializable {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        /**
         * Only labels have setters, so a label can be built or edited on the client, while the
         * video's own fields stay as parsed.
         */
        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
