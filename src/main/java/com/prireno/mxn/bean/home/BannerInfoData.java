/*
 * Serializable holder of three public String id fields, each null until set.
 */
package com.prireno.mxn.bean.home;

import java.io.Serializable;

public class BannerInfoData  implements Serializable
{
    public String courseId;
    public String merchantId;
    public String newId;

}
