/*
 * Carries the full detail of one joint entry as public fields: ids, title and images, prices and
 * times as strings, flag strings for limits, sharing and invitation, and per-field edit flags. It
 * also links a store list and a list of uploaded content items from other packages. Nothing is
 * computed here, so every value keeps exactly the text it was given.
 */
package com.prireno.mxn.bean.joint;

import com.prireno.mxn.bean.freeca.UploadDataEntity;
import com.prireno.mxn.bean.my.Store;

import java.io.Serializable;
import java.util.List;

public class JointDetailsBean implements Serializable {

    public String jointId;
    public String jointMrchantId;
    public String merchantId;
    public String title;
    public String titleImg;
    public String titleImgShow;
    public String retailPrice;
    public String originalPrice;
    public String sharePrice;
    public String startTime;
    public String endTime;
    public String limitNumber;
    public String isContact;
    public String isLimitBuy;
    public String limitBuyNumber;
    public String isShare;
    public String isInvitePrice;
    public String invitePrice;
    public String inviteTitle;
    public String inviteCheck;
    public String isLimit;
    public String isMerchantLimit;
    public String limitMerchantNumber;
    public String remark;
    public String isTitleEdit;
    public String isTitleImgEdit;
    public String isRetailPriceEdit;
    public String isEndTimeEdit;
    public String isRemarkEdit;
    public String isContentEdit;
    public String inviteRemark;
    public List<Store> storeInfo;
    public List<UploadDataEntity> content;
}
