/*
 * Serializable group of BannerData entries with a title, code and showType, whose list starts as
 * an empty ArrayList, not null.
 */
package com.prireno.mxn.bean.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerObjectData  implements Serializable
{
    public String advertTitle;
    public String code;
    public List<BannerData> list=new ArrayList<>();

    public String showType;
}
