package com.prireno.mxn.tool;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位: one position with its address (province, city, district, street) per start() or
 * reLocation(), through the Baidu location client. A fix goes to onReceiveLocation; when none can
 * be had, onError gets the client's location type.
 */
public abstract class LocationOperation {

    private final LocationClient mClient;

    private final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            int type = location.getLocType();
            if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation) {
                LocationOperation.this.onReceiveLocation(location);
            } else {
                onError(type);
            }
        }
    };

    public LocationOperation(Context context) {
        mClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        mClient.setLocOption(option);
    }

    public void register() {
        mClient.registerLocationListener(mListener);
    }

    public void unregister() {
        mClient.unRegisterLocationListener(mListener);
        mClient.stop();
    }

    public void start() {
        mClient.start();
    }

    /** 重新定位 */
    public void reLocation() {
        if (mClient.isStarted()) {
            mClient.requestLocation();
        } else {
            mClient.start();
        }
    }

    public abstract void onReceiveLocation(BDLocation location);

    public abstract void onError(int errorCode);
}
