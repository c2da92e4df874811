package com.prireno.mxn.bean.seckill;

import java.util.List;

/**
 * One page of flash-sale promotions (SeckillListInterface, Gson). total is the number of pages.
 */
public class SeckillBean {
    public int total;
    public List<SeckillListBean> list;
}
