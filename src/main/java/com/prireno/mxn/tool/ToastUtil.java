/*
 * Shows short messages through one reused Toast, so a new message replaces the one on screen
 * instead of queuing behind it.
 */
package com.prireno.mxn.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 防止重复的Toast！两个Toast之间的间隔要大于Toast本身显示时间!
 *
 */
public class ToastUtil {
    private static Toast mToast;

    public static void show(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        int duration = Toast.LENGTH_SHORT;
        // Longer texts stay longer: 11 characters give LENGTH_LONG, 10 give LENGTH_SHORT; null or
        // empty text or a null context shows nothing.
        if (text.length() > 10) {
            duration = Toast.LENGTH_LONG;
        }
        if (mToast == null) {
            mToast = Toast.makeText(context, text, duration);
        } else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        mToast.show();
    }
}
