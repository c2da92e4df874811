package com.prireno.mxn.bean.page;

import com.prireno.mxn.bean.live.LiveListBean;
import java.util.List;

/**
 * One page of live shows (PublicLiveListInterface, AssisentLivePublicListInterface;
 * OperationJson.unboxJsonObjectTemp). total is the number of pages.
 */
public class LivePage {
    private int total;
    private List<LiveListBean> list;

    public int getTotal() {
        return total;
    }

    public List<LiveListBean> getList() {
        return list;
    }
}
