package com.prireno.mxn.bean;

import com.prireno.mxn.bean.freeca.UploadDataEntity;
import com.prireno.mxn.bean.workstation.Sizelist;

import java.util.List;

/**
 * A product as ProductDetailsInterface returns it and AddEditProductInterface sends it (every
 * field goes into the request). categoryId is a String; productId 0 means a new product.
 */
public class GoodsBean {
    public int productId;
    public String userId;
    public String title;
    public String categoryId;
    public String categoryName;
    public String imgSrc;
    public String imgSrcOss;
    public String remark;
    public List<ShopImg> imgInfo;
    public List<Sizelist> sizeInfo;
    /**
     * Detail blocks: text and image entries in display order.
     */
    public List<UploadDataEntity> content;
}
