// Stand-in for Baidu's overlay options (com.baidu.mapapi.map.OverlayOptions), not the real SDK: builds the overlay that
// BaiduMap.addOverlay keeps.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
