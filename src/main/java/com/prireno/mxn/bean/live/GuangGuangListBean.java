/*
 * Wraps a list of nested item records, each with a merchant video id, a title, an image and a push
 * flag, all as strings.
 */
package com.prireno.mxn.bean.live;

import java.io.Serializable;
import java.util.List;

public class GuangGuangListBean implements Serializable {

    public List<GuangGuangItemListBean> list;

    public static class GuangGuangItemListBean implements Serializable{

        public String merchantVideoId;

        public String title;

        public String titleImg;

        public String isPush;
    }
}
