// Stand-in for the AMap location SDK (com.amap.api.location), not served: fixes come from the system property amap.location ("lat,lng,address").
package com.amap.api.location;

public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final String address;
    int errorCode;

    public AMapLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public int getErrorCode() {
        return errorCode;
    }}
