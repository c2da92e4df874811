/*
 * Thin wrappers over android.util.Log; String.valueOf turns any object, null included, into text.
 */
package com.raldaren.emilibrary.utils;

import android.util.Log;

/**
 * 日志工具, 统一使用 TAG 输出
 */
public class L {

    /**
     * Tag used by the methods without a tag argument.
     */
    private static final String TAG = "emi";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
