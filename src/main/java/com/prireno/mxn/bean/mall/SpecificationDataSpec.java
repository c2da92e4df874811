/*
 * Holds one spec of a gift's products with its list of SpecificationDataSpecInfo sizes.
 */
package com.prireno.mxn.bean.mall;

import java.io.Serializable;
import java.util.List;

public class SpecificationDataSpec implements Serializable {
    public List<SpecificationDataSpecInfo> sizeInfo;
    public String proDesc;
    public String specId;
    public String specTitle;
    public String iocSrc;
    public String iocOss;
    public String specNumber;
    public String proTitle;
    public String productId;

    /**
     * Prints every field except iocOss. sizeInfo is rendered through the list's toString, which
     * calls SpecificationDataSpecInfo.toString on each element. A null list prints as null.
     */
    @Override
    public String toString() {
        return "SpecificationDataSpec{" +
                "productId='" + productId + '\'' +
                ", proTitle='" + proTitle + '\'' +
                ", proDesc='" + proDesc + '\'' +
                ", specId='" + specId + '\'' +
                ", specTitle='" + specTitle + '\'' +
                ", iocSrc='" + iocSrc + '\'' +
                ", specNumber='" + specNumber + '\'' +
                ", sizeInfo=" + sizeInfo +
                '}';
    }
}
