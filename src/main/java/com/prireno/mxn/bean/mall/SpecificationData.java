/*
 * Holds a gift's package settings and price range as strings. It also holds a list of
 * SpecificationDataSpec entries, each carrying its own sizes.
 */
package com.prireno.mxn.bean.mall;

import java.io.Serializable;
import java.util.List;

public class SpecificationData implements Serializable {
    public String isPackage;
    public String isPackageName;
    public String minPrice;
    public String maxPrice;
    public String packageNumber;
    public String minNumber;
    public String giftId;
    public List<SpecificationDataSpec> spec;
}
