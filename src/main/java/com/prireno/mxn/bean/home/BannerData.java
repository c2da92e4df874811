/*
 * Serializable banner entry of String fields, in which isList is a primitive boolean that is false
 * by default.
 */
package com.prireno.mxn.bean.home;

import java.io.Serializable;

public class BannerData  implements Serializable
{
    public String advertId;
    public String imgId;
    public String imgTitle;
    public String imgUrl;
    public String type;
    public String objectId;
    public String objectUrl;

    public boolean isList;
}
