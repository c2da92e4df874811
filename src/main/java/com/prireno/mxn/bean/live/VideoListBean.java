package com.prireno.mxn.bean.live;

import java.io.Serializable;
import java.util.List;

/**
 * The videos of a live show (LiveVideoListInterface, Gson).
 */
public class VideoListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One video. Serializable: the list hands it to LiveVideoSaveActivity as the "liveVideoBean"
     * extra. isPush is "1" while the video is pushed to the viewers, else "0".
     */
    public static class ListBean implements Serializable {
        private String liveVideoId;
        private String videoId;
        private String title;
        private String aliyunSrc;
        private String aliyunCoverImg;
        private String isPush;

        public String getLiveVideoId() {
            return liveVideoId;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getTitle() {
            return title;
        }

        public String getAliyunSrc() {
            return aliyunSrc;
        }

        public String getAliyunCoverImg() {
            return aliyunCoverImg;
        }

        public String getIsPush() {
            return isPush;
        }

        public void setIsPush(String isPush) {
            this.isPush = isPush;
        }
    }
}
