// Stand-in for Baidu's location listener (com.baidu.location.BDAbstractLocationListener), not the real SDK: LocationClient
// calls onReceiveLocation on the main thread with each fix, or with a BDLocation of type TypeCriteriaException.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
