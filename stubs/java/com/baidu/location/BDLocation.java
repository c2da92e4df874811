// Stand-in for Baidu's location result (com.baidu.location.BDLocation), not the real SDK: a plain holder of the fix that
// LocationClient takes from Android's LocationManager, with the address parts Android's Geocoder finds for it.
package com.baidu.location;

public class BDLocation {
    /** A fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be had (no provider enabled, no permission, or no position known yet). */
    public static final int TypeCriteriaException = 62;
    /** A fix from the network (or passive) provider. */
    public static final int TypeNetWorkLocation = 161;

    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    String province;
    String city;
    String district;
    String street;
    String addrStr;
    String adCode;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** Android's Geocoder has no administrative division code, so this stays null. */
    public String getAdCode() {
        return adCode;
    }
}
