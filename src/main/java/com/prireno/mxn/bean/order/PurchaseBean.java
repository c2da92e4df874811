package com.prireno.mxn.bean.order;

import java.util.List;

/**
 * A purchase order's details (PurchaseDetailInterface, Gson), as PurchaseOrderDetailActivity
 * shows them: the order fields of OldOrderDataModelEntity. Prices are strings.
 */
public class PurchaseBean {
    public String orderNo;
    public String stateName;
    public String createdTime;
    public String receiveName;
    public String receiveTel;
    public String receiveAddress;
    public String totalPrice;
    public List<OldOrderDataModelEntity.OrderGoodsInfo> sizeList;
}
