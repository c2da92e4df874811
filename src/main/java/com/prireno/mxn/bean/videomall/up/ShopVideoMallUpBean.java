package com.prireno.mxn.bean.videomall.up;

import com.prireno.mxn.bean.videomall.ShopVideoMallBean;
import java.util.List;

/**
 * The request body that saves a product's sizes to a video mall or live show (LiveGoodSaveInterface
 * and the mall save interface send every field).
 */
public class ShopVideoMallUpBean {
    private String userId;
    private int merchantId;
    private String mallId;
    private String mallVideoId;
    private String liveId;
    private String productId;
    private List<ShopVideoMallBean.SizeInfoBean> sizeInfo;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public void setMallVideoId(String mallVideoId) {
        this.mallVideoId = mallVideoId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSizeInfo(List<ShopVideoMallBean.SizeInfoBean> sizeInfo) {
        this.sizeInfo = sizeInfo;
    }
}
