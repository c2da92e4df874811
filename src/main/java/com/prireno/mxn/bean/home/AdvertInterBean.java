/*
 * Serializable holder of eleven BannerObjectData slots, each a public field named by a code: M0001
 * to M0009 plus Z0001 and Z0002. Each slot is null until set.
 */
package com.prireno.mxn.bean.home;

import java.io.Serializable;

public class AdvertInterBean implements Serializable {
    public BannerObjectData M0001;
    public BannerObjectData M0002;
    public BannerObjectData M0003;
    public BannerObjectData M0004;
    public BannerObjectData M0005;
    public BannerObjectData M0006;
    public BannerObjectData M0007;
    public BannerObjectData M0008;
    public BannerObjectData M0009;
    public BannerObjectData Z0001;
    public BannerObjectData Z0002;
}
