package com.raldaren.emilibrary.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限请求, used as
 * AndPermission.with(context).runtime().permission(...).onGranted(...).onDenied(...).start().
 * Permissions not yet held are asked for through a small headless fragment added to the context's
 * FragmentActivity; afterwards onGranted gets every requested permission when all are held,
 * otherwise onDenied gets the ones still missing. A context that is not a FragmentActivity cannot
 * ask, so its missing permissions go straight to onDenied.
 */
public class AndPermission {

    private static final int REQUEST_CODE = 0x7A;
    private static final String FRAGMENT_TAG = "com.raldaren.emilibrary.permission";

    private Context mContext;
    private String[] mPermissions = new String[0];
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    private AndPermission(Context context) {
        mContext = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    /** 是否已拥有全部权限 */
    public static boolean hasPermissions(Context context, String... permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public AndPermission runtime() {
        return this;
    }

    public AndPermission permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public AndPermission onGranted(Action<List<String>> granted) {
        mGranted = granted;
        return this;
    }

    public AndPermission onDenied(Action<List<String>> denied) {
        mDenied = denied;
        return this;
    }

    public void start() {
        List<String> denied = getDenied(mContext, mPermissions);
        if (denied.isEmpty() || !(mContext instanceof FragmentActivity)) {
            dispatch();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mRequest = this;
        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    private void dispatch() {
        List<String> denied = getDenied(mContext, mPermissions);
        if (denied.isEmpty()) {
            if (mGranted != null) {
                mGranted.onAction(new ArrayList<>(Arrays.asList(mPermissions)));
            }
        } else if (mDenied != null) {
            mDenied.onAction(denied);
        }
    }

    private static List<String> getDenied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Asks for the request's permissions once it is added, then removes itself and reports. One
     * restored by the system after the app was killed has no request and just removes itself.
     */
    public static class PermissionFragment extends Fragment {

        private AndPermission mRequest;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mRequest == null) {
                removeSelf();
                return;
            }
            requestPermissions(mRequest.mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            removeSelf();
            if (mRequest != null) {
                mRequest.dispatch();
            }
        }

        private void removeSelf() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
