package com.prireno.mxn.bean.seckill;

import com.prireno.mxn.bean.freeca.UnionFreecaListBean;
import com.prireno.mxn.bean.freeca.UploadDataEntity;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.my.Store;
import java.io.Serializable;
import java.util.List;

/**
 * A flash-sale (seckill) promotion, as listed and as sent by SeckillSaveActivity. Serializable:
 * handed to SeckillSaveActivity as the "UnionCardListBean" extra. getStartTime and getEndTime are
 * the pick-up window (field names as the server uses them). isContact is "1" when buyers leave a
 * phone number.
 */
public class SeckillListBean implements Serializable {
    public String promoId;
    public String merchantId;
    public String title;
    public String titleImg;
    public String titleImgOss;
    public String startTime;
    public String endTime;
    public String getStartTime;
    public String getEndTime;
    public String remark;
    public String isContact;
    public String musicId;
    public String storeIds;
    public String state;
    public String stateName;
    public String totalNumber;
    public String totalMoney;
    public PromoShare promoShare;
    public UnionFreecaListBean.MusicInfoDTO musicInfo;
    public List<UploadDataEntity> content;
    public List<ProductBean> productInfo;
    public List<Store> storeData;
}
