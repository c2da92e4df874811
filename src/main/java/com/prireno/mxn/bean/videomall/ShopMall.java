/*
 * Holds four mall settings as strings, each with a plain getter and setter and no validation.
 */
package com.prireno.mxn.bean.videomall;

public class ShopMall {

    /**"indexImg":"首页轮播图","columnInfo":"辅助栏目","mallId":"默认商城ID(一级2，二级3)"
     "operationInfo":运营中心(默认1)
     */
    private String indexImg;
    private String columnInfo;
    /**
     * Kept as a string even though its values are numbers, so callers must parse it before doing
     * arithmetic with it.
     */
    private String mallId;
    /**
     * Null until assigned; this class applies no default value itself.
     */
    private String operationInfo;

    public String getOperationInfo() {
        return operationInfo;
    }

    public void setOperationInfo(String operationInfo) {
        this.operationInfo = operationInfo;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public void setIndexImg(String indexImg) {
        this.indexImg = indexImg;
    }

    public String getMallId() {
        return mallId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public String getColumnInfo() {
        return columnInfo;
    }

    public void setColumnInfo(String columnInfo) {
        this.columnInfo = columnInfo;
    }
}
