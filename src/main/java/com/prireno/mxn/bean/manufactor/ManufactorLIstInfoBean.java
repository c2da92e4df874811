/*
 * Holds one merchant's profile strings and its labels. Each label reuses ManufactorInfoBean, the
 * same type that ManufactorBean lists.
 */
package com.prireno.mxn.bean.manufactor;

import java.io.Serializable;
import java.util.List;

// 厂家list
public class ManufactorLIstInfoBean implements Serializable {
    public String merchantId;
    public String title;

    public String headImg;

    public String desc;

    public String name;
    public String mobile;
    public String address;
    public String browseNumber;

    public List<ManufactorInfoBean> labelInfo;
}
