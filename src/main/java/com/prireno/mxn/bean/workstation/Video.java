/*
 * Serializable holder with public fields: counts as ints and money amounts as Strings, with no
 * accessors or checks.
 */
package com.prireno.mxn.bean.workstation;

import java.io.Serializable;

public class Video implements Serializable {
    public int videoNumber;//发布视频数量
    public String customerPrice;//直播成交金额
    public int playNumber;//播放量
    public String orderPrices;//有效订单金额
    public int orderNumber;//有效订单笔数
    public int productNumber;//直播成交商品数
}
