// Stand-in for Baidu's map status factory (com.baidu.mapapi.map.MapStatusUpdateFactory), not the real SDK.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
