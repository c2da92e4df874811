// Stand-in for Baidu's location client (com.baidu.location.LocationClient), not the real SDK (a location service is not
// rebuilt): it reports the position Android's LocationManager gives, the last known fix at once and then fresh fixes
// from the enabled providers, to its listeners on the main thread. Addresses come from Android's Geocoder when asked.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean listening;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.scanSpan < 1000) {
                stopUpdates();
            }
            deliver(toBDLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        locate();
    }

    public void stop() {
        started = false;
        stopUpdates();
    }

    public void restart() {
        stop();
        start();
    }

    /** Asks for one more fix while started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        locate();
        return 0;
    }

    private void locate() {
        Location last = null;
        boolean anyProvider = false;
        try {
            for (String provider : locationManager.getProviders(true)) {
                if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                    continue;
                }
                anyProvider = true;
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (anyProvider && (last == null || option.scanSpan >= 1000)) {
                startUpdates();
            }
        } catch (SecurityException e) {
            anyProvider = false;
        }
        if (last != null) {
            final BDLocation fix = toBDLocation(last);
            mainHandler.post(() -> deliver(fix));
        } else if (!anyProvider) {
            mainHandler.post(() -> deliver(new BDLocation()));
        }
    }

    private void startUpdates() {
        if (listening) {
            return;
        }
        long interval = option.scanSpan >= 1000 ? option.scanSpan : 0;
        for (String provider : locationManager.getProviders(true)) {
            if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                continue;
            }
            locationManager.requestLocationUpdates(provider, interval, 0f, updates, Looper.getMainLooper());
            listening = true;
        }
    }

    private void stopUpdates() {
        if (listening) {
            listening = false;
            try {
                locationManager.removeUpdates(updates);
            } catch (SecurityException ignored) {
                // nothing was registered without the permission
            }
        }
    }

    private BDLocation toBDLocation(Location location) {
        BDLocation result = new BDLocation();
        result.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // Coordinates go out exactly as Android's Location gives them (WGS84), whatever coordinate
        // type was set, unlike Baidu's SDK, which reports them in the requested type such as
        // GCJ-02 or BD-09.
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(result.latitude, result.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    result.province = address.getAdminArea();
                    result.city = address.getLocality();
                    result.district = address.getSubLocality();
                    result.street = address.getThoroughfare();
                    result.addrStr = address.getAddressLine(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                // the fix is still reported, without an address
            }
        }
        return result;
    }

    private void deliver(BDLocation location) {
        if (!started) {
            return;
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
