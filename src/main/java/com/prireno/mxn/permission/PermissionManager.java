package com.prireno.mxn.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Android M运行时权限请求封装: asks for permissions and hands the answer to the activity's
 * method annotated with @PermissionGranted or @PermissionDenied of the same request code.
 */
public class PermissionManager {

    /** Request code of the storage request made by requestExternalPermission. */
    public static final int REQUEST_EXTERNAL = 3;

    private static final String[] EXTERNAL_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Asks for read and write access to external storage. When both are already held, the
     * @PermissionGranted(requestCode = 3) method runs at once; otherwise the answer arrives
     * through the activity's onRequestPermissionsResult.
     */
    public static void requestExternalPermission(Activity activity) {
        for (String permission : EXTERNAL_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, EXTERNAL_PERMISSIONS, REQUEST_EXTERNAL);
                return;
            }
        }
        invoke(activity, PermissionGranted.class, REQUEST_EXTERNAL);
    }

    /**
     * Calls the activity's @PermissionGranted method for requestCode when every result is
     * granted, else its @PermissionDenied method. An empty result is a cancelled request (Android
     * cancels one made while another is still open) and calls neither. A code without an
     * annotated method does nothing.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        boolean granted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        invoke(activity, granted ? PermissionGranted.class : PermissionDenied.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null || codeOf(annotation) != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
    }

    private static int codeOf(Annotation annotation) {
        if (annotation instanceof PermissionGranted) {
            return ((PermissionGranted) annotation).requestCode();
        }
        return ((PermissionDenied) annotation).requestCode();
    }
}
