/*
 * Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshListener, not the library itself. The app
 * implements onRefresh(1.x RefreshLayout); the served 2.x layout calls the 2.x method, which hands
 * the layout on as the 1.x type (the layouts are com.scwang.smartrefresh.layout.SmartRefreshLayout).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
