/*
 * Holds a merchant's shop record with no logic of its own; values are read through the getters and
 * changed through the setters. Each region comes as a name paired with a code, and each image
 * comes as a shown value paired with a stored one. The stored (Oss) image fields have getters
 * only, so they keep what the reply gave them.
 */
package com.prireno.mxn.bean;

/**
 * A merchant's shop details: read by GetCompleteDetailsInterface (OperationJson.unboxJsonObject, so
 * the ids and region codes are JSON numbers) and sent whole by CompleteInfoInterface. The image
 * fields hold comma-separated lists; xxxImg are the shown URLs and xxxImgOss the stored paths, and
 * the request sends the stored paths in xxxImg.
 */
public class ShopInfo {
    /**
     * 0 until set, as an int field starts at zero; the reply's id arrives as a JSON number.
     */
    private int merchantId;
    /**
     * Has a setter and no getter, so this class never reads it; it is written before the object
     * goes out.
     */
    private int type;
    private String name;
    private String mobile;
    private String provinceName;
    /**
     * Province, city and area each come as a display name and an int code. Set both together when
     * a region changes, since the request sends both.
     */
    private int provinceCode;
    private String cityName;
    private int cityCode;
    private String areaName;
    private int areaCode;
    /**
     * Example: two ID card pictures are held as one string such as "a.jpg,b.jpg", not as a list.
     */
    private String idCardImg;
    /**
     * The Oss fields have getters only and keep the values read from the reply. Since the request
     * takes stored paths from xxxImg, a caller puts these paths into the matching xxxImg setter
     * before sending.
     */
    private String idCardImgOss;
    private String outerImg;
    private String outerImgOss;
    private String innerImg;
    private String innerImgOss;
    private String businessLicense;
    private String businessLicenseOss;

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getIdCardImg() {
        return idCardImg;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public String getIdCardImgOss() {
        return idCardImgOss;
    }

    public String getOuterImg() {
        return outerImg;
    }

    public void setOuterImg(String outerImg) {
        this.outerImg = outerImg;
    }

    public String getOuterImgOss() {
        return outerImgOss;
    }

    public String getInnerImg() {
        return innerImg;
    }

    public void setInnerImg(String innerImg) {
        this.innerImg = innerImg;
    }

    public String getInnerImgOss() {
        return innerImgOss;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getBusinessLicenseOss() {
        return businessLicenseOss;
    }
}
