/*
 * Checks through ContextCompat whether any of a set of permissions is not yet granted to the app;
 * an empty set counts as nothing lacking.
 */
package com.prireno.mxn.tool;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 检查权限
 */
public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Permissions are granted per app, so the application context gives the same answer as any
        // activity.
        mContext = context.getApplicationContext();
    }

    /** True when at least one of the permissions is not held. */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
