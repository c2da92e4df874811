/*
 * Record for an uploaded item: it carries image fields, an upload code and state, and video
 * fields, all changed through getters and setters with no checks or derived values.
 */
package com.prireno.mxn.bean;

public class UploadImgDataEntity {
    private String url;
    private String title;
    private String original;
    private String type;
    private int size;
    private String state;
    private String oss;
    private String show;
    /**
     * imgId is an int while id is a String, so the two ids are independent, and an unset imgId
     * reads 0 rather than null.
     */
    private int imgId;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * code, liveAdvertId and the two video fields are declared after the id accessors but belong
     * to the same record; their place in the class has no effect.
     */
    private int code;
    private int liveAdvertId;
    private String aliyun_video_id;
    private String aliyun_src;


    /**
     * No-argument constructor leaves every field at its default: null for strings and 0 for ints.
     */
    public UploadImgDataEntity(){}
    /**
     * index is kept as a String, so comparing or sorting it as a number needs parsing first.
     */
    private String index;
    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Fills only show and oss; every other field stays null or 0, so url, id, state or the video
     * fields must be set afterwards through their setters.
     */
    public UploadImgDataEntity(String show, String oss) {
        this.show = show;
        this.oss = oss;
    }

    public void setState(String state) {
        this.state = state;
    }
    public String getState() {
        return state;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
    public String getOriginal() {
        return original;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
    }

    public void setSize(int size) {
        this.size = size;
    }
    public int getSize() {
        return size;
    }

    public void setOss(String oss) {
        this.oss = oss;
    }
    public String getOss() {
        return oss;
    }

    public void setShow(String show) {
        this.show = show;
    }
    public String getShow() {
        return show;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getLiveAdvertId() {
        return liveAdvertId;
    }

    public void setLiveAdvertId(int liveAdvertId) {
        this.liveAdvertId = liveAdvertId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAliyun_video_id() {
        return aliyun_video_id;
    }

    public void setAliyun_video_id(String aliyun_video_id) {
        this.aliyun_video_id = aliyun_video_id;
    }

    public String getAliyun_src() {
        return aliyun_src;
    }

    public void setAliyun_src(String aliyun_src) {
        this.aliyun_src = aliyun_src;
    }
}
