/*
 * Serializable bundle delivering several sections at once: gift rows, news rows, the advert slots
 * of AdvertInterBean, ManufactorInfoBean labels and merchants. Each field is null until set.
 */
package com.prireno.mxn.bean.home;

import com.prireno.mxn.bean.manufactor.ManufactorInfoBean;
import com.prireno.mxn.bean.news.NewsListInfoBean;

import java.io.Serializable;
import java.util.List;

public class IndexInitBean implements Serializable {
    public List<GiftListInfoInterBean> gift;
    public List<NewsListInfoBean> news;
    public AdvertInterBean advert;
    public List<ManufactorInfoBean> label;
    public List<MerchantDTO> merchant;

    /**
     * Has the same fields as ThemeBean.MerchantDTO but is a separate type, so the two cannot be
     * assigned to each other; no is a primitive int, 0 when unset.
     */
    public static class MerchantDTO implements Serializable{
        public String browseNumber;
        public String merchantId;
        public String name;
        public String headImg;
        public String title;
        public String desc;
        public String mobile;
        public String address;
        public int no;
    }
}
