/*
 * Referenced by UnionFreecaListBean.cardShare, and all three fields are public Strings.
 */
package com.prireno.mxn.bean.freeca;

import java.io.Serializable;

/**
 * Description: 分享数据
 */
public class CardShare implements Serializable {


    public String img;
    public String title;
    public String url;
}
