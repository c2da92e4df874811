/*
 * Stand-in for XTabLayout (com.androidkun), not the library itself.
 * Material's TabLayout under the XTabLayout name: tabs added by code or filled from a ViewPager's
 * page titles, selected on tap or by the pager.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Callers (Kotlin) ask only for tabs that exist, so the tab comes back without a null type. */
    @NonNull
    @Override
    public Tab getTabAt(int index) {
        return super.getTabAt(index);
    }
}
