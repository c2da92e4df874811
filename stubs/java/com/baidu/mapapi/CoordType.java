// Stand-in for Baidu's coordinate type (com.baidu.mapapi.CoordType), not the real SDK.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
