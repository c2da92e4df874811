// Stand-in for Baidu's marker options (com.baidu.mapapi.map.MarkerOptions), not the real SDK.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    Overlay create() {
        // Carries only position and icon, unlike Baidu's fuller marker options.
        return new Marker(position, icon);
    }
}
