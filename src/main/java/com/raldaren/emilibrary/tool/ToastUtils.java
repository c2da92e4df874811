package com.raldaren.emilibrary.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 提示工具
 */
public class ToastUtils {

    /**
     * 短时提示. An empty message or a null context shows nothing.
     */
    public static void showMsg(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 错误信息提示 */
    public static void showErrorMsg(Context context, String msg) {
        showMsg(context, msg);
    }

    /** 普通提示 */
    public static void showToast(Context context, String msg) {
        showMsg(context, msg);
    }
}
