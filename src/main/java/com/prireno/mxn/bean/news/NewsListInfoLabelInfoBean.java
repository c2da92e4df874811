/*
 * Label shown on a news list entry, as its title and id.
 */
package com.prireno.mxn.bean.news;

import java.io.Serializable;

public class NewsListInfoLabelInfoBean implements Serializable {
    // 标签标题	将标签显示在左上角
    public String labelTitle;
    // 标签id
    public String labelId;
}
