/*
 * Serves both as a parsed store record and as the form a store is edited and saved from. storeName
 * and the three xxxShow image URL lists have no setters, so they come only from the reply or, for
 * storeName, the two-argument constructor. merchantId and the province, city and area names and
 * codes have setters but no getters, so the class never reads them back. isSelect is the only
 * public field and sits outside the accessors.
 */
package com.prireno.mxn.bean.my;

import java.io.Serializable;

/**
 * A merchant's store (StoreListInterface, MerchantStoreSaveInterface, GetStoreInfoInterface;
 * OperationJson, so storeId and the region codes are JSON numbers). Serializable: activity and card
 * beans carry lists of it. Coordinates are strings. The image fields hold comma-separated lists:
 * xxx the stored paths, xxxShow the shown URLs.
 */
public class Store implements Serializable {
    /**
     * Stays 0, the int default, in a Store from the no-argument constructor until setStoreId or
     * the parser sets it.
     */
    private int storeId;
    private String storeName;
    private String title;
    private String name;
    private String mobile;
    private String address;
    private String longitude;
    private String latitude;
    private int merchantId;
    private String provinceName;
    /**
     * Each region level has a name and a code with separate setters; neither updates the other, so
     * both must be set for them to agree.
     */
    private int provinceCode;
    private String cityName;
    private int cityCode;
    private String areaName;
    private int areaCode;
    /**
     * setInnerImg, setOuterImg and setBusinessLicense change only the stored-path lists; the
     * matching Show fields keep their parsed URLs, having no setters.
     */
    private String innerImg;
    private String innerImgShow;
    private String outerImg;
    private String outerImgShow;
    private String businessLicense;
    private String businessLicenseShow;
    /**
     * Ticked in the store pickers; not from the server.
     */
    public boolean isSelect;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getInnerImg() {
        return innerImg;
    }

    public void setInnerImg(String innerImg) {
        this.innerImg = innerImg;
    }

    public String getInnerImgShow() {
        return innerImgShow;
    }

    public String getOuterImg() {
        return outerImg;
    }

    public void setOuterImg(String outerImg) {
        this.outerImg = outerImg;
    }

    public String getOuterImgShow() {
        return outerImgShow;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getBusinessLicenseShow() {
        return businessLicenseShow;
    }

    /**
     * Fields start at null, 0 or false until the setters or the parser fill them.
     */
    public Store() {
    }

    /**
     * Sets only the id and name; every other field stays null or 0 and isSelect false.
     */
    public Store(int storeId, String storeName) {
        this.storeId = storeId;
        this.storeName = storeName;
    }
}
