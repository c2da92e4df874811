package com.prireno.mxn.bean.videomall;

import java.util.List;

/**
 * One page of video mall videos (ShopVideoListInterface, Gson). total is the number of pages.
 */
public class ShopVideoBean {
    private int total;
    private List<ShopVideoList> list;

    public int getTotal() {
        return total;
    }

    public List<ShopVideoList> getList() {
        return list;
    }
}
