/*
 * Gson target for one page of the hot list, holding the entries plus count and total.
 */
package com.prireno.mxn.activity.shareholder.bean;

import java.io.Serializable;
import java.util.List;

public class HotBean implements Serializable {
    public Integer count;
    public List<HotDetailsBean> list;
    public Integer total;
}
