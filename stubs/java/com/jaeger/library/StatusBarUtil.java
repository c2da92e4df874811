/*
 * Stand-in for StatusBarUtil (com.jaeger.library), not the library itself.
 * Colours the activity's status bar: the colour darkened by statusBarAlpha (0 = the colour as is,
 * 255 = black).
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        float keep = 1 - statusBarAlpha / 255f;
        int shaded = Color.rgb((int) (Color.red(color) * keep + 0.5f), (int) (Color.green(color) * keep + 0.5f),
                (int) (Color.blue(color) * keep + 0.5f));
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(shaded);
    }
}
