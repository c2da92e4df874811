// Stand-in for Baidu's map overlay (com.baidu.mapapi.map.Overlay), not the real SDK: the base of what BaiduMap keeps.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
