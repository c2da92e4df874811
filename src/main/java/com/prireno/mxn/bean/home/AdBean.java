/*
 * Holds one public list named M0008 of BannerData, which starts as an empty ArrayList rather than
 * null.
 */
package com.prireno.mxn.bean.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdBean  implements Serializable
{
    public List<BannerData> M0008=new ArrayList<>();

}
