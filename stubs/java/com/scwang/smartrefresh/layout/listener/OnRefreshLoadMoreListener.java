/*
 * Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshLoadMoreListener, not the library itself.
 * The app implements onRefresh and onLoadMore with the 1.x RefreshLayout; the served 2.x layout's
 * calls are handed on to them.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
