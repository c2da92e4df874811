package com.raldaren.emilibrary.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具; init must run before the sizes are read, which stay 0 until then.
 */
public class DimenUtils {

    /** 屏幕宽度 (px) */
    public static int screenWidth;
    /** 屏幕高度 (px) */
    public static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
}
