// Stand-in for the AMap location SDK (com.amap.api.location), not served: fixes come from the system property amap.location ("lat,lng,address").
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
