// Stand-in for Baidu's map controller (com.baidu.mapapi.map.BaiduMap), not the real SDK: it draws nothing, but keeps the
// overlays added to it and the map status (centre and zoom) set on it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private OnMapClickListener onMapClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public void clear() {
        overlays.clear();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.getStatus();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }
}
