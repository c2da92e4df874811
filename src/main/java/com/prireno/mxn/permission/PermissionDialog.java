package com.prireno.mxn.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells the user why a refused permission is needed and offers the app's system settings page,
 * where it can be granted. Either button closes the dialog.
 */
public class PermissionDialog extends AlertDialog {

    public PermissionDialog(final Activity activity, String message) {
        super(activity);
        setTitle("权限申请");
        setMessage(message);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "去设置", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }
}
