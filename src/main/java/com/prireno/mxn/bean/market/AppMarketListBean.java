package com.prireno.mxn.bean.market;

import java.io.Serializable;
import java.util.List;

/**
 * The apps (columns) of the app market (AppMarketListInterface, Gson).
 */
public class AppMarketListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One app. Serializable: the market hands it to AppMarketDetailActivity as the "ListBean"
     * extra. isBuy, isDefault and isExperience are 1 for yes, 0 for no. imgHtml is a comma-
     * separated list of detail image URLs.
     */
    public static class ListBean implements Serializable {
        private int columnId;
        private String title;
        private String titleImg;
        private String remark;
        private String price;
        private String openNumber;
        private int isBuy;
        private int isDefault;
        private int isExperience;
        private String imgHtml;

        public int getColumnId() {
            return columnId;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public String getRemark() {
            return remark;
        }

        public String getPrice() {
            return price;
        }

        public String getOpenNumber() {
            return openNumber;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public int getIsExperience() {
            return isExperience;
        }

        public String getImgHtml() {
            return imgHtml;
        }
    }
}
