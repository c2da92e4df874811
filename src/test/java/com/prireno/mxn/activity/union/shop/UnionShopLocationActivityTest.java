/*
 * Grants both location permissions to the Robolectric application and feeds the shadow
 * LocationManager a GPS fix, and only then builds UnionShopLocationActivity, so the fix already
 * exists when the screen starts. After the main looper is drained, the target of the Baidu
 * MapView's map status must equal the fix's coordinates.
 */
package com.prireno.mxn.activity.union.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.prireno.mxn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The merchant location screen centres its map on where the device is (through LocationOperation).
 */
@RunWith(RobolectricTestRunner.class)
public class UnionShopLocationActivityTest {

    @Test
    public void aNewLocationIsCentredOnTheDevicePosition() {
        Application app = RuntimeEnvironment.getApplication();
        // Both coarse and fine permissions are granted before the activity exists, so any
        // permission check made during setup already passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);

        UnionShopLocationActivity activity = Robolectric.buildActivity(UnionShopLocationActivity.class).setup().get();
        // Runs the work queued on the main thread during setup before the map's status is read.
        shadowOf(Looper.getMainLooper()).idle();

        MapStatus centre = ((MapView) activity.findViewById(R.id.bmapView)).getMap().getMapStatus();
        assertNotNull(centre.target);
        // A tolerance of 1e-9 degrees asks for the simulated fix's own coordinates, allowing only
        // floating-point rounding.
        assertEquals(30.2741, centre.target.latitude, 1e-9);
        assertEquals(120.1551, centre.target.longitude, 1e-9);
    }
}
