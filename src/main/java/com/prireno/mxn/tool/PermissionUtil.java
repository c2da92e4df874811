package com.prireno.mxn.tool;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请: asks for several permissions at once and tells the callback whether all of them
 * are held. The activity forwards its onRequestPermissionsResult to attachRequestPermissionsResult.
 */
public class PermissionUtil {

    public interface PermissionInterface {
        void permissionSucceed(int requestCode);

        void permissionFailed(int requestCode);
    }

    private PermissionInterface mCallBack;

    public void setCallBack(PermissionInterface callBack) {
        mCallBack = callBack;
    }

    /** Asks only for the permissions not yet held; when all are held the callback hears at once. */
    public void applyMultiPermission(Activity activity, String[] permissions, int requestCode) {
        List<String> lacking = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                lacking.add(permission);
            }
        }
        if (lacking.isEmpty()) {
            if (mCallBack != null) {
                mCallBack.permissionSucceed(requestCode);
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, lacking.toArray(new String[0]), requestCode);
    }

    /** Succeeds only when every asked permission was granted; an empty (cancelled) answer fails. */
    public void attachRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mCallBack == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            mCallBack.permissionSucceed(requestCode);
        } else {
            mCallBack.permissionFailed(requestCode);
        }
    }
}
