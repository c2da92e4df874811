/*
 * Groups shareable items into three lists: bags, cards and promos. Bags and cards carry their own
 * share and commission prices. Each promo instead carries those prices per product, in its
 * productInfo list of ShareProductBean entries.
 */
package com.prireno.mxn.bean.union;

import java.io.Serializable;
import java.util.List;

public class UnionShareBean implements Serializable {

    public List<BagDTO> bag;
    public List<CardDTO> card;
    public List<PromoDTO> promo;

    public static class BagDTO implements Serializable {

        public String bagId;
        public String title;
        public String titleImg;

        public String sharePrice;
        public String commissionPrice;

        public String describe;

        public String shareUrl;
        /**
         * An int flag, unlike the string ids beside it; cards and promos have the same isEnd
         * field.
         */
        public int isEnd;

        public BagDTO(){

        }

    }

    public static class CardDTO implements Serializable {

        public String cardId;
        public String title;
        public String titleImg;

        public String sharePrice;
        public String commissionPrice;
        public int isEnd;

        public String describe;

        public String shareUrl;

    }

    public static class PromoDTO implements Serializable {

        /**
         * Promo id is an int, whereas bag and card ids are strings.
         */
        public int promoId;
        public String titleImgOss;
        public String title;
        public String titleImg;

        public String  describe;
        public int isEnd;
        public String shareUrl;

        public List<ShareProductBean> productInfo;
    }

    /**
     * Per-product price pair, used in this class only by PromoDTO.productInfo.
     */
    public static class ShareProductBean implements Serializable {
        public String productId;
        public String productTitle;
        public String productTitleImg;

        public String sharePrice;

        public String commissionPrice;
    }

}
