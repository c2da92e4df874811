/*
 * Serializable record for one card entry, built from many public String fields plus nested
 * product, store, share, content and music objects. Flags, prices, limits and counts are all held
 * as Strings, so callers must parse them before doing arithmetic or comparisons. Nested lists and
 * objects are null until set.
 */
package com.prireno.mxn.bean.freeca;

import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.my.Store;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 免费卡列表
 */
public class UnionFreecaListBean implements Serializable {

    public String isLimitTime;
    public String cardId;
    public String title;
    public String startTime;
    public String endTime;
    public String stateName;
    public String state;
    public String retailPrice;
    public String originalPrice;
    /**
     * These are fields, not accessor methods, despite the get prefix; they hold values separate
     * from startTime and endTime.
     */
    public String getStartTime;
    public String getEndTime;
    public String isLimit;
    public String limitNumber;
    public String isContact;
    public String isShare;
    public String remark;
    public String limitTime;
    public String commissionPrice;
    public String sharePrice;
    public String isLimitBuy;
    public String limitBuyNumber;
    public String titleImg;
    /**
     * A second image string kept beside titleImg; the two are independent fields.
     */
    public String titleImgOss;
    public String bagId;
    public String browseNumber;
    public String activityId;
    public String isCheck;
    public String totalMoney;
    public String totalNumber;
    public List<ProductBean> productInfo;
    public List<Store> storeData;
    public CardShare cardShare;
    public List<UploadDataEntity> content;
    public MusicInfoDTO musicInfo;


    /**
     * A static nested class, so it serializes alone with no reference to the outer card; src and
     * srcOss are separate strings, as with titleImg and titleImgOss.
     */
    public static class MusicInfoDTO implements Serializable {
        public String musicId;
        public String type;
        public String title;
        public String src;
        public String srcOss;
        public String createdAt;
    }
}
