// Stand-in for the AMap 3D map SDK (com.amap.api.maps), not served: a plain view that keeps what it is given.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate();
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate();
    }
}
