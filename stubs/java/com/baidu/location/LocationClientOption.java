// Stand-in for Baidu's location options (com.baidu.location.LocationClientOption), not the real SDK: only the options
// that change what the stand-in LocationClient does.
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;
    boolean openGps = true;
    int scanSpan;

    /** When true, the client fills province, city, district, street and address from Android's Geocoder. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** When false, the GPS provider is left out. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Below 1000 ms the client reports one fix per start or request; from 1000 ms on it keeps reporting at that interval. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** The stand-in hands on the coordinates Android gives (WGS84) whatever type is asked for. */
    public void setCoorType(String coorType) {
    }
}
