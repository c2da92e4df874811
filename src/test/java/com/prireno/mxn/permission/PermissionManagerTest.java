/*
 * Robolectric tests that pass MainActivity.onRequestPermissionsResult request code 3 with both
 * storage permissions and check which path follows. When both are granted, the update check must
 * start and no permission dialog may exist. When either is denied, the dialog must show and the
 * check must not start. UpdateConfig.sIsUpdating is a static flag, so it is cleared after the
 * activity opens.
 */
package com.prireno.mxn.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.update.UpdateConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MainActivity forwards the storage request's answer (code 3) to PermissionManager, which calls its
 * @PermissionGranted method (the update check) when granted and its @PermissionDenied method (the
 * explanation dialog) otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    /**
     * The result arrays in the tests line up with this array index by index.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private MainActivity activity;

    @Before
    public void openMainActivity() {
        // A signed-in user is put in the session before MainActivity opens, parsed with Gson from
        // a JSON record.
        Session.getInstance().setUser(new Gson().fromJson("{\"userId\":\"1\",\"merchantId\":1,\"type\":\"1\","
                + "\"isDefault\":1,\"openid\":\"wx-seed\"}", UserBean.class));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cleared after setup, so the asserts see only what the permission result changes in this
        // static flag.
        UpdateConfig.sIsUpdating = false;
    }

    @Test
    public void grantedRequestCallsThePermissionGrantedMethod() {
        activity.onRequestPermissionsResult(3, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertTrue("the update check did not start", UpdateConfig.sIsUpdating);
        assertNull(activity.getMPermissionDialog());
    }

    @Test
    public void refusedRequestCallsThePermissionDeniedMethod() {
        activity.onRequestPermissionsResult(3, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertTrue(activity.getMPermissionDialog().isShowing());
        assertFalse(UpdateConfig.sIsUpdating);
    }
}
