// Stand-in for Baidu's marker icon (com.baidu.mapapi.map.BitmapDescriptor), not the real SDK: it keeps the resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
