// Stand-in for the AMap 3D map SDK (com.amap.api.maps), not served: a plain view that keeps what it is given.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition p) {
        return new CameraPosition(target != null ? target : p.target, Float.isNaN(zoom) ? p.zoom : zoom);
    }
}
