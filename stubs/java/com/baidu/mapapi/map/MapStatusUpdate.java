// Stand-in for Baidu's map status change (com.baidu.mapapi.map.MapStatusUpdate), not the real SDK.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    MapStatus getStatus() {
        return status;
    }
}
