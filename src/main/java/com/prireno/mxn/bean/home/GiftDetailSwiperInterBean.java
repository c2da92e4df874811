/*
 * Serializable swiper entry with an int id, 0 when unset, plus img and type strings; it is the
 * element type of GiftDetailInterBean.swiperList.
 */
package com.prireno.mxn.bean.home;

import java.io.Serializable;

public class GiftDetailSwiperInterBean implements Serializable {
    public int id;
    public String img;
    public String type;
}
