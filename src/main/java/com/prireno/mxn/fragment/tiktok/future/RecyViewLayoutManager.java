package com.prireno.mxn.fragment.tiktok.future;

import android.content.Context;

import com.prireno.mxn.view.viewpagerlayoutmanager.ViewPagerLayoutManager;

/**
 * The paging layout manager of the future video list, with its orientation given.
 */
public class RecyViewLayoutManager extends ViewPagerLayoutManager {

    public RecyViewLayoutManager(Context context, int orientation) {
        super(context, orientation);
    }
}
