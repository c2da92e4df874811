/*
 * Gson target for the full details of one hot item, as returned by HotInfoDetailsInterface. It
 * covers prices, purchase limits, time span, state, uploaded content, linked stores and optional
 * music. Field names must match the JSON keys, because a renamed field is left null after parsing.
 */
package com.prireno.mxn.activity.shareholder.bean;

import com.prireno.mxn.bean.freeca.UploadDataEntity;
import com.prireno.mxn.bean.my.Store;

import java.io.Serializable;
import java.util.List;

public class HotInfoDetailsBean implements Serializable {
    public String hotId;
    public String title;
    public String oneSharePrice;
    public String twoSharePrice;
    public String costPrice;
    public String retailPrice;
    public String originalPrice;
    public String recommendPrice;
    public String titleImg;
    public String recruitImg;
    public String isLimit;
    public String limitNumber;
    public String remark;
    public String startTime;
    public String endTime;
    public String isContact;
    public int state;
    public String stateName;
    public String isMusic;
    public List<UploadDataEntity> content;
    public List<Store> storeData;

    public MusicInfoDTO musicInfo;
    public String titleImgOss;
    public String recruitImgOss;

    /**
     * Nested music record. It is static so Gson can build it without an outer instance, and
     * Serializable so the enclosing bean stays serializable.
     */
    public static class MusicInfoDTO implements Serializable{

        public String musicId;
        public String title;
        public String src;
        public String srcOss;
        public String type;
        public String createdAt;
    }
}
