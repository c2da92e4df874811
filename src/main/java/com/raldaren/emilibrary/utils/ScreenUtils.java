package com.raldaren.emilibrary.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    private DisplayMetrics mMetrics;

    public ScreenUtils(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    /** dp 转 px, rounded to the nearest pixel */
    public int dp2Px(float dp) {
        return (int) (dp * mMetrics.density + 0.5f);
    }

    /** 屏幕宽度 (px) */
    public int getWidth() {
        return mMetrics.widthPixels;
    }

    /** 屏幕高度 (px) */
    public int getHeight() {
        return mMetrics.heightPixels;
    }
}
