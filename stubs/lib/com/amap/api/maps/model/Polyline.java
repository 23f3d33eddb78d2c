// Stand-in for the AMap 3D map SDK (com.amap.api.maps), not served: a plain view that keeps what it is given.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public class Polyline {
    private final AMap map;
    private final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public void remove() {
        map.remove(this);
    }
}
