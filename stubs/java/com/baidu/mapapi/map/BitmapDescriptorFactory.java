// Stand-in for Baidu's icon factory (com.baidu.mapapi.map.BitmapDescriptorFactory), not the real SDK.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
