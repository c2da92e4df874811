package com.prireno.mxn.bean.videomall;

import java.util.List;

/**
 * One page of products in a video mall, union shop or live show (ShopVideoMallListInterface,
 * UnionVideoMallListInterface, LiveGoodListInterface, ShopCircleMallListInterface; Gson). total is
 * the number of pages.
 */
public class ShopVideoMallListBean {
    private int total;
    private List<ShopVideoMallBean> list;

    public int getTotal() {
        return total;
    }

    public List<ShopVideoMallBean> getList() {
        return list;
    }
}
