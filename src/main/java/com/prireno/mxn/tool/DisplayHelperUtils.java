package com.prireno.mxn.tool;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size read once when the app starts.
 */
public class DisplayHelperUtils {

    private static DisplayMetrics sDisplayMetrics;

    public static void init(Context context) {
        sDisplayMetrics = context.getResources().getDisplayMetrics();
    }
}
