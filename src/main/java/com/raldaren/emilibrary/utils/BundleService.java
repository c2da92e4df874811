package com.raldaren.emilibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转工具
 */
public class BundleService {

    public static void nextActivity(Context context, Class<?> cls) {
        nextActivity(context, cls, null);
    }

    /**
     * 跳转并携带 bundle (可为 null). A context that is not an Activity starts the screen in a new
     * task, as Android requires.
     */
    public static void nextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
