package com.prireno.mxn.activity.shareholder;

import com.prireno.mxn.bean.freeca.UploadDataEntity;
import com.prireno.mxn.bean.my.Store;
import java.util.List;

/**
 * A share-holder activity as SettingShareHolderActivity restores it for editing: everything is in
 * data.
 */
public class HotInfoBean {
    public DataBean data;

    /**
     * backImg is the main image, videoImg the cover. isTelContactName, jgls (limited purchase) and
     * isplayer (music on) are "1" or "0". Prices and counts are strings. jkStoreInfos are the
     * stores (storeId and storeName), mallHot_JK the detail blocks.
     */
    public static class DataBean {
        public String title;
        public String backImg;
        public String videoImg;
        public String isTelContactName;
        public String jgls;
        public String isplayer;
        public String musicId;
        public String saleIntroduce;
        public String sTime;
        public String eTime;
        public String costprice;
        public String oldprice;
        public String price;
        public String commendedprice;
        public String limitCount;
        public String onShare;
        public String twoShare;
        public List<Store> jkStoreInfos;
        public List<UploadDataEntity> mallHot_JK;
    }
}
