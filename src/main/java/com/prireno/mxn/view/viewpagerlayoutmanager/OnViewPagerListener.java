package com.prireno.mxn.view.viewpagerlayoutmanager;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /**
     * 初始化完成: the first page is laid out.
     */
    void onInitComplete();

    /**
     * 释放: a page left the screen; isNext is true when the list was moving on to later pages.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中: the list settled on a new page; isBottom is true for the last one.
     */
    void onPageSelected(int position, boolean isBottom);
}
