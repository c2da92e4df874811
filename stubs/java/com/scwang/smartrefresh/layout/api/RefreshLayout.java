/*
 * Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout, not the library itself. The 1.x type
 * the listeners receive; it is the served 2.x RefreshLayout (finishRefresh, finishLoadMore,
 * setNoMoreData, setOnRefreshListener, ...) under its 1.x name.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
