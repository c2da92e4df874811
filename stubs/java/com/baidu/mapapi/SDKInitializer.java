// Stand-in for Baidu's map SDK initializer (com.baidu.mapapi.SDKInitializer), not the real SDK: a map renderer is not
// rebuilt, so there is no engine to start; it only keeps the coordinate type the app asks for.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
