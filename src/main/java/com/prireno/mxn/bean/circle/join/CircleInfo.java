package com.prireno.mxn.bean.circle.join;

import com.prireno.mxn.bean.circle.CircleDetailList;
import java.util.List;

/**
 * A circle as shown to someone about to join it (CircleInfoInterface, Gson).
 */
public class CircleInfo {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * isToll is 0 for a free circle and 1 for a paid one. joinState is "0" not joined, "1" paid and
     * waiting for the owner's check, "2" joined. createdTime is the number of days the circle has
     * run.
     */
    public static class DetailBean {
        private String title;
        private String titleImg;
        private String masterName;
        private String masterHeadImg;
        private String createdTime;
        private String lastActive;
        private String recentlyUpdatedTime;
        private int staffNumber;
        private int themeNumber;
        private String price;
        private int isToll;
        private String joinState;
        private List<ContentListBean> contentList;

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public String getMasterName() {
            return masterName;
        }

        public String getMasterHeadImg() {
            return masterHeadImg;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getLastActive() {
            return lastActive;
        }

        public String getRecentlyUpdatedTime() {
            return recentlyUpdatedTime;
        }

        public int getStaffNumber() {
            return staffNumber;
        }

        public int getThemeNumber() {
            return themeNumber;
        }

        public String getPrice() {
            return price;
        }

        public int getIsToll() {
            return isToll;
        }

        public String getJoinState() {
            return joinState;
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        /**
         * A post shown in the circle's preview; the same as a circle post.
         */
        public static class ContentListBean extends CircleDetailList {
        }
    }
}
