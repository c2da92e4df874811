package com.prireno.mxn.fragment.tiktok.future;

import com.prireno.mxn.view.viewpagerlayoutmanager.OnViewPagerListener;

/**
 * Page events of RecyViewLayoutManager: the same three as OnViewPagerListener.
 */
public interface OnRecyViewListener extends OnViewPagerListener {
}
