/*
 * Pager title that scales itself on top of the parent's color fade. It sits at mMinScale when not
 * selected and at full size when selected. The indicator drives it through onEnter and onLeave,
 * passing a 0 to 1 percent for how far the switch has gone.
 */
package com.prireno.mxn.weight;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.9f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean isLeftToRight) {
        super.onEnter(index, totalCount, enterPercent, isLeftToRight);   // 实现颜色渐变
        // The scale grows linearly from mMinScale to 1. With 0.9, an enterPercent of 0.5 gives 0.9
        // + 0.1 × 0.5 = 0.95.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean isLeftToRight) {
        super.onLeave(index, totalCount, leavePercent, isLeftToRight);    // 实现颜色渐变
        // This mirrors onEnter, going from 1 down to mMinScale. With 0.9, a leavePercent of 0.5
        // gives 1 − 0.1 × 0.5 = 0.95.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
